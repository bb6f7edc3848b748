/*
 * Runs one deferred call chosen by kind, with first and second cast to that kind's types. Kind 0
 * is how WifiAuthCheckTask shows its ScanItem through showWifiAuthResult, and it does nothing when
 * the presenter has no view. Kinds 1 and 2 and the default forward to q4_2.b, an ad-value handler
 * and an audio event dispatcher.
 */
package wifisecurity.task;

import com.applovin.impl.q4_2;
import com.google.android.gms.ads.AdValue;

import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import player.ui.SettingsView;

import model.ScanItem;

public final class ResultUpdateRunnable implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;

   public ResultUpdateRunnable(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      // Any kind above 2 takes the default branch, so first and second must then fit the audio
      // dispatcher casts.
      switch(this.kind) {
      case 0:
         WifiSecurityMainPresenter presenter = (WifiSecurityMainPresenter)this.first;
         ScanItem item = (ScanItem)this.second;
         SettingsView view = (SettingsView)presenter.view;
         if (view != null) {
            view.showWifiAuthResult(item);
            return;
         }
         break;
      case 1:
         q4_2.b((q4_2)this.first, (q4_2.b_2)this.second);
         break;
      case 2:
         io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2.c_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2.c_2)this.first,
                 (AdValue)this.second);
         break;
      default:
         AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher)this.first,
                 (String)this.second);
      }

   }
}
