/*
 * Delivers a stored argument to its consumer, chosen by id. The cases are: network details to the
 * speed view, a string to a bid token listener, an ad value, an audio track config to its
 * dispatcher, or an antivirus scan result to its view. Unlike the sibling runnables it carries an
 * argument, and its constructor takes the id first.
 */
package app.dispatch2;

import com.applovin.impl.q2_2;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.google.android.gms.ads.AdValue;

import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

import antivirus.AntivirusAppsView;

import ora.lib.antivirus.ui.presenter.AntivirusAppsPresenter;
import ora.lib.common.avengine.model.ScanResult;
import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;

import app.scan.ui.MireRiaView;

import speedmodel.SpeedSample;

import storage.manager.ora.R;

// Runs one of several deferred actions, selected by id.
public final class ResultRunnable implements Runnable {
   public final int id;
   public final Object target;
   /**
    * Cast to the type the id's case expects; a mismatched type throws ClassCastException.
    */
   public final Object argument;

   public ResultRunnable(int id, Object target, Object argument) {
      this.id = id;
      this.target = target;
      this.argument = argument;
   }

   public final void run() {
      int id = this.id;
      // Ids 0 to 3 have their own branches; any higher id is treated as an antivirus scan result.
      if (id != 0) {
         if (id != 1) {
            if (id != 2) {
               if (id != 3) {
                  AntivirusAppsPresenter.ScanListener listener = (AntivirusAppsPresenter.ScanListener)this.target;
                  ScanResult result = (ScanResult)this.argument;
                  AntivirusAppsView view = (AntivirusAppsView) listener.outer.view;
                  if (view != null) {
                     view.showScanResult(result);
                  }
               } else {
                  AudioRendererEventListener.EventDispatcher.l((AudioRendererEventListener.EventDispatcher)this.target, (AudioSink.AudioTrackConfig)this.argument);
               }
            } else {
               io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c_2.c_3.a((io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c_2.c_3)this.target, (AdValue)this.argument);
            }
         } else {
            q2_2.A((AppLovinBidTokenCollectionListener)this.target, (String)this.argument);
         }
      } else {
         NetworkSpeedTestPresenter.SpeedCallback callback = (NetworkSpeedTestPresenter.SpeedCallback)this.target;
         SpeedSample sample = (SpeedSample)this.argument;
         // With a view attached, a null network name or location is replaced by the localized
         // unknown text, so neither value passed to the view is null.
         MireRiaView view = (MireRiaView) callback.outer.view;
         if (view != null) {
            String networkName = sample.networkName;
            String name = networkName == null ? view.getContext().getString(R.string.text_unknown) : networkName;
            String location = sample.location;
            view.showAppItem(name, location == null ? view.getContext().getString(R.string.text_unknown) : location);
         }
      }

   }
}
