/*
 * Runs one deferred call picked by kind, casting first and second to what that kind needs. Kind 0
 * starts a ScanCheck, such as NetAccessCheckTask, with its ScanResultCollector, so the check's
 * blocking work runs on whatever thread executes this runnable. Kind 1 and the default forward an
 * ad-load error or decoder counters to their dispatchers.
 */
package wifisecurity.task;

import com.google.android.gms.ads.LoadAdError;

import androidx.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

public final class CallbackRunnable implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;

   public CallbackRunnable(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      // Every path through the shown ScanCheck implementations ends in one collector.accept, so
      // each scan run here lowers the collector's pending count once.
      case 0:
         ((WifiSecurityMainPresenter.ScanCheck)this.first).scan((ScanResultCollector)this.second);
         break;
      case 1:
         io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2.b_2.b((io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2.b_2)this.first,
                 (LoadAdError)this.second);
         break;
      default:
         AudioRendererEventListener.EventDispatcher.k((AudioRendererEventListener.EventDispatcher)this.first,
                 (DecoderCounters)this.second);
      }

   }
}
