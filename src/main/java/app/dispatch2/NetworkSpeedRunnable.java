/*
 * Chooses by id whether to show a finished speed result, call a static helper, or show an
 * interstitial before the Wi-Fi security result.
 */
package app.dispatch2;

import com.applovin.impl.i4_2;

import io.bidmachine.WifiSecurityResultCallback;

import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

import app.scan.ui.MireRiaView;

// Runs one of several deferred actions, selected by id.
public final class NetworkSpeedRunnable implements Runnable {
   public final int id;
   public final Object target;

   public NetworkSpeedRunnable(Object target, int id) {
      this.id = id;
      this.target = target;
   }

   public final void run() {
      // Only ids 0 and 1 have their own branches; any other id goes to the Wi-Fi security branch.
      int id = this.id;
      if (id != 0) {
         if (id != 1) {
            WifiSecurityMainActivity activity = (WifiSecurityMainActivity)this.target;
            int requestCode = WifiSecurityMainActivity.REQUEST_CODE;
            activity.showInterstitialThen(new WifiSecurityResultCallback(activity));
         } else {
            i4_2.i((i4_2) this.target);
         }
      } else {
         // With a view attached, this marks the result ready and shows the download speed. It then
         // schedules CountdownRunnable id 0 for 1000 ms later, and that runnable calls beginTest
         // on the same presenter.
         ProgressTimer timer = (ProgressTimer) this.target;
         NetworkSpeedTestPresenter presenter = timer.presenter;
         MireRiaView view = (MireRiaView) presenter.view;
         if (view != null) {
            presenter.resultReady = true;
            view.setCleanedSize(presenter.speedTester.mDownloadSpeed);
            presenter.mainHandler.postDelayed(new CountdownRunnable(timer, 0), 1000L);
         }
      }
   }
}
