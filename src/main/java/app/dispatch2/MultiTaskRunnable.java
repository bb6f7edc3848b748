/*
 * Runs a deferred action chosen by id, casting the target to that case's type. The actions are:
 * stop a network speed test, call static helpers, post tracking or scan-cancel follow-ups onto a
 * handler, cancel a junk scan, or reveal the Wi-Fi security result. Case 0 changes nothing when
 * its presenter has no view, so a run after the view is gone does nothing.
 */
package app.dispatch2;

import android.os.CountDownTimer;
import android.view.View;

import com.applovin.impl.i4_2;
import com.applovin.impl.FlushTrackEventsOrScanCancelledTask;

import io.bidmachine.R;
import io.bidmachine.WifiSecurityTaskCompleteListener;

import app.analytics.BaseTrackHandler;

import app.scan.ui.MireRiaView;

import compat.ColorCompat;

import ora.lib.junkclean.ui.presenter.PrepareScanJunkPresenter;
import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

// Runs one of several deferred actions, selected by id.
public final class MultiTaskRunnable implements Runnable {
   public final int id;
   public final Object target;

   public MultiTaskRunnable(Object target, int id) {
      this.id = id;
      this.target = target;
   }

   public final void run() {
      switch(this.id) {
      case 0: {
         // The holder exposes its outer presenter. The stop steps below run only while a view is
         // attached.
         NetworkSpeedTestPresenter presenter = ((NetworkSpeedTestPresenter.PresenterHolder)this.target).outer;
         MireRiaView view = (MireRiaView) presenter.view;
         if (view != null) {
            // Both the presenter's running flag and the tester's own flag are cleared. The
            // countdown is cancelled only if it exists, because the field may still be null.
            presenter.running = false;
            view.showScanning();
            presenter.speedTester.mIsRunning = false;
            CountDownTimer timer = presenter.speedTimer;
            if (timer != null) {
               timer.cancel();
            }
         }
         break;
      }
      case 1:
         i4_2.m((i4_2)this.target);
         break;
      case 2: {
         BaseTrackHandler trackHandler = (BaseTrackHandler)this.target;
         // Posting instead of running it directly makes the task run on that handler's thread
         // after this call returns. It gets 1 here; case 4 posts the same task type with 3.
         trackHandler.mainHandler.post(new FlushTrackEventsOrScanCancelledTask(trackHandler, 1));
         break;
      }
      case 3:
         io.bidmachine.rendering.internal.view.f_2.e((io.bidmachine.rendering.internal.view.f_2)this.target);
         break;
      case 4: {
         PrepareScanJunkPresenter presenter = (PrepareScanJunkPresenter)this.target;
         // Cancels the scan with true, then posts the follow-up with 3 so that it runs after the
         // cancel call has returned.
         presenter.scanTask.cancel(true);
         presenter.handler.post(new FlushTrackEventsOrScanCancelledTask(presenter, 3));
         break;
      }
      // Any id above 4 shows the Wi-Fi security result: the header is recolored and the result and
      // completion animation are made visible.
      default: {
         WifiSecurityMainActivity activity = (WifiSecurityMainActivity)this.target;
         activity.rootView.setBackgroundColor(ColorCompat.getColor(activity, R.color.colorPrimary));
         activity.safeView.setVisibility(View.VISIBLE);
         activity.taskCompleteAnimView.setVisibility(View.VISIBLE);
         activity.taskCompleteAnimView.playAnimation();
         // The completion listener is attached after the animation has been started.
         activity.taskCompleteAnimView.setTaskCompleteAnimViewListener(new WifiSecurityTaskCompleteListener(activity));
      }
      }

   }
}
