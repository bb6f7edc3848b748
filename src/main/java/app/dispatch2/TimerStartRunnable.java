/*
 * Chooses by id whether to start a network speed test, set a playback state, or mark a session
 * expired once five minutes have elapsed.
 */
package app.dispatch2;

import app.scan.ui.MireRiaView;

import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;

import playback.StateController;

import v4.SessionTimer;

// Runs one of several deferred actions, selected by id.
public final class TimerStartRunnable implements Runnable {
   public final int id;
   public final Object target;

   public TimerStartRunnable(Object target, int id) {
      this.id = id;
      this.target = target;
   }

   public final void run() {
      int id = this.id;
      if (id != 0) {
         if (id != 1) {
            SessionTimer timer = (SessionTimer)this.target;
            // 300000 ms is five minutes. At 299999 nothing changes; at 300000 the owner is marked
            // expired and the elapsed count restarts at 0.
            if (timer.elapsedMs >= 300000L) {
               timer.callback.outer.isExpired = true;
               timer.elapsedMs = 0L;
            }
         } else {
            ((StateController)this.target).setState(2);
         }
      } else {
         NetworkSpeedTestPresenter presenter = (NetworkSpeedTestPresenter)this.target;
         MireRiaView view = (MireRiaView) presenter.view;
         if (view != null) {
            presenter.running = true;
            // RateDialogRunnable id 0 shows the no-junk state on this view, but it runs later
            // because it is posted. The progress timer is created, stored on the presenter and
            // started right away.
            presenter.mainHandler.post(new RateDialogRunnable(view, 0));
            (presenter.progressTimer = new ProgressTimer(presenter)).start();
         }
      }
   }
}
