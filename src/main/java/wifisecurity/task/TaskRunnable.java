/*
 * Runs one deferred action chosen by kind on owner, which each kind casts to its own type. The
 * actions are starting the Wi-Fi security scan, restarting a network speed test, an i4_2 call and
 * a tab refresh. The constructor takes owner first and kind second.
 */
package wifisecurity.task;

import android.os.CountDownTimer;

import com.applovin.impl.i4_2;

import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import app.scan.ui.MireRiaView;

import tabs.TabManager;

public final class TaskRunnable implements Runnable {
   public final int kind;
   public final Object owner;

   public TaskRunnable(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         ((WifiSecurityMainPresenter)this.owner).startScan();
         break;
      case 1:
         NetworkSpeedTestPresenter.PresenterHolder holder = (NetworkSpeedTestPresenter.PresenterHolder)this.owner;
         NetworkSpeedTestPresenter presenter = holder.outer;
         MireRiaView view = (MireRiaView)presenter.view;
         // With no view attached nothing happens, not even beginTest. Otherwise the dialog is
         // shown, both flags are cleared and any progress timer is canceled before the test begins
         // again.
         if (view != null) {
            view.showCleanDialog();
            presenter.gpsEnabled = false;
            presenter.running = false;
            CountDownTimer timer = presenter.progressTimer;
            if (timer != null) {
               timer.cancel();
            }

            NetworkSpeedTestPresenter.beginTest(presenter);
         }
         break;
      case 2:
         i4_2.j((i4_2)this.owner);
         break;
      default:
         ((TabManager)this.owner).refresh();
      }

   }
}
