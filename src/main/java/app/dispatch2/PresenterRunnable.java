/*
 * Chooses by id whether to show the current download speed, call a static helper, set a scan
 * state, or push junk scan progress to its view. Each view update is skipped when the presenter
 * has no view attached.
 */
package app.dispatch2;

import com.applovin.impl.i4_2;
import com.inmobi.media.Y3;
import com.inmobi.media.j5_2;

import app.scan.ui.MireRiaView;

import model.JunkFinderEntry;

import l00.ScanJunkView;

import ora.lib.elvifen.ui.activity.ElviFenMainActivity;
import ora.lib.junkclean.ui.presenter.ScanJunkPresenter;
import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;

import logger.Logger;

// Runs one of several deferred actions, selected by id.
public final class PresenterRunnable implements Runnable {
   public final int id;
   public final Object target;

   public PresenterRunnable(Object target, int id) {
      this.id = id;
      this.target = target;
   }

   public final void run() {
      // Ids 0 to 3 have their own branches; any other id goes to the final helper call.
      int id = this.id;
      if (id != 0) {
         if (id != 1) {
            if (id != 2) {
               if (id != 3) {
                  j5_2.a((Y3) this.target);
               } else {
                  // The listener exposes its outer presenter. A progress update needs both an
                  // attached view and a current entry, and either being null skips it.
                  ScanJunkPresenter presenter = ((ScanJunkPresenter.ScanListener)this.target).outer;
                  ScanJunkView view = (ScanJunkView) presenter.view;
                  if (view != null) {
                     JunkFinderEntry entry = presenter.currentEntry;
                     if (entry != null) {
                        view.updateProgress(entry.progress);
                     }
                  }
               }
            } else {
               ElviFenMainActivity activity = (ElviFenMainActivity)this.target;
               logging.Logger logger = ElviFenMainActivity.LOG5;
               // Sets state 3, while CountdownRunnable's id 2 sets state 2 on the same activity.
               activity.setScanState(3);
            }
         } else {
            i4_2.p((i4_2) this.target);
         }
      } else {
         // Reads the tester's latest download speed on each run, so every post shows whatever
         // value is current then.
         NetworkSpeedTestPresenter presenter = ((ProgressTimer) this.target).presenter;
         MireRiaView view = (MireRiaView) presenter.view;
         if (view != null) {
            view.setDownloadSpeed(presenter.speedTester.mDownloadSpeed);
         }
      }

   }
}
