/*
 * Runs one deferred UI step chosen by kind on the single object in owner, which each kind casts to
 * its own type. Unlike the sibling runnables, the constructor takes owner before kind.
 * ScanResultCollector posts kind 0 after the last check, and it shows the presenter's shared
 * results list. The other kinds update a speed test view, set a scan state, call an ad helper or
 * open an interstitial.
 */
package wifisecurity.task;

import ora.lib.elvifen.ui.activity.ElviFenMainActivity;
import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import logging.Logger;

import io.bidmachine.WifiSecurityResultCallback;

import app.dispatch2.SpeedTestTimer;

import player.ui.SettingsView;

import app.scan.ui.MireRiaView;

public final class PresenterUpdateRunnable implements Runnable {
   public final int kind;
   public final Object owner;

   public PresenterUpdateRunnable(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object target = this.owner;
      switch(kind) {
      case 0:
         WifiSecurityMainPresenter presenter = (WifiSecurityMainPresenter)target;
         SettingsView view = (SettingsView)presenter.view;
         if (view != null) {
            // The view receives presenter.results itself, the same Vector the collector fills.
            view.setItems(presenter.results);
            return;
         }
         break;
      case 1:
         NetworkSpeedTestPresenter speedPresenter = ((SpeedTestTimer)target).presenter;
         MireRiaView speedView = (MireRiaView)speedPresenter.view;
         if (speedView != null) {
            speedView.setJunkSize(speedPresenter.speedTester.mUploadSpeed);
         }
         break;
      case 2:
         ElviFenMainActivity elviFenActivity = (ElviFenMainActivity)target;
         Logger log = ElviFenMainActivity.LOG5;
         elviFenActivity.setScanState(3);
         break;
      case 3:
         io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2.b_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2.b_2)target);
         break;
      default:
         PerformCleanActivity cleanActivity = (WifiSecurityMainActivity)target;
         int requestCode = WifiSecurityMainActivity.REQUEST_CODE;
         // The default branch hands showInterstitialThen a WifiSecurityResultCallback that wraps
         // the same activity.
         cleanActivity.showInterstitialThen(new WifiSecurityResultCallback(cleanActivity));
      }

   }
}
