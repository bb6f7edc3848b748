/*
 * Runs a deferred action chosen by id and casts the stored target to the type that case expects.
 * The actions are: begin a network speed test, call a static helper, set a scan state, update
 * analytics consent from a map where all four consent types are GRANTED, or clear a lock view's
 * message. NetworkSpeedRunnable posts id 0 one second after it shows a speed result. A target that
 * does not match its id throws ClassCastException at the cast.
 */
package app.dispatch2;

import android.os.Bundle;

import com.applovin.impl.i4_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.EnumMap;
import java.util.Map;

import ora.lib.applock.ui.view.LockView;
import ora.lib.elvifen.ui.activity.ElviFenMainActivity;
import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;

import app.analytics.FirebaseTrackHandler;

import logger.Logger;

// Runs one of several deferred actions, selected by id.
public final class CountdownRunnable implements Runnable {
   /**
    * Picks the switch case; any value outside 0 to 3 falls to the lock-view branch.
    */
   public final int id;
   /**
    * Typed only as Object, so each case casts it on use.
    */
   public final Object target;

   public CountdownRunnable(Object target, int id) {
      this.id = id;
      this.target = target;
   }

   public final void run() {
      switch (this.id) {
         case 0:
            // The target here is the ProgressTimer, not the presenter. beginTest gets the
            // presenter held by that timer.
            NetworkSpeedTestPresenter.beginTest(((ProgressTimer) this.target).presenter);
            break;
         case 1:
            i4_2.t((i4_2) this.target);
            break;
         case 2: {
            ElviFenMainActivity activity = (ElviFenMainActivity)this.target;
            logging.Logger logger = ElviFenMainActivity.LOG5;
            // Uses state 2 here; PresenterRunnable's id 2 sets state 3 on the same activity.
            activity.setScanState(2);
            break;
         }
         case 3:
            FirebaseTrackHandler trackHandler = (FirebaseTrackHandler) this.target;
            // The getClass() call fails fast with NullPointerException if the handler is null,
            // before any consent work.
            trackHandler.getClass();
            // An EnumMap keys by enum constant. All four types below get the same GRANTED status.
            Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consents = new EnumMap<>(FirebaseAnalytics.ConsentType.class);
            FirebaseAnalytics.ConsentType type = FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE;
            FirebaseAnalytics.ConsentStatus granted = FirebaseAnalytics.ConsentStatus.GRANTED;
            consents.put(type, granted);
            type = FirebaseAnalytics.ConsentType.AD_STORAGE;
            consents.put(type, granted);
            type = FirebaseAnalytics.ConsentType.AD_USER_DATA;
            consents.put(type, granted);
            type = FirebaseAnalytics.ConsentType.AD_PERSONALIZATION;
            consents.put(type, granted);
            FirebaseAnalytics analytics = trackHandler.analytics;
            analytics.getClass();
            Bundle bundle = new Bundle();
            // Each status maps by ordinal: 0 writes "granted" and 1 writes "denied". A missing
            // entry or any other ordinal leaves that key out of the bundle. The same rule repeats
            // for the next three types.
            FirebaseAnalytics.ConsentStatus status = consents.get(FirebaseAnalytics.ConsentType.AD_STORAGE);
            if (status != null) {
               int adStorage = status.ordinal();
               if (adStorage != 0) {
                  if (adStorage == 1) {
                     bundle.putString("ad_storage", "denied");
                  }
               } else {
                  bundle.putString("ad_storage", "granted");
               }
            }

            status = consents.get(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE);
            if (status != null) {
               int analyticsStorage = status.ordinal();
               if (analyticsStorage != 0) {
                  if (analyticsStorage == 1) {
                     bundle.putString("analytics_storage", "denied");
                  }
               } else {
                  bundle.putString("analytics_storage", "granted");
               }
            }

            status = consents.get(FirebaseAnalytics.ConsentType.AD_USER_DATA);
            if (status != null) {
               int adUserData = status.ordinal();
               if (adUserData != 0) {
                  if (adUserData == 1) {
                     bundle.putString("ad_user_data", "denied");
                  }
               } else {
                  bundle.putString("ad_user_data", "granted");
               }
            }

            status = consents.get(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION);
            if (status != null) {
               int adPersonalization = status.ordinal();
               if (adPersonalization != 0) {
                  if (adPersonalization == 1) {
                     bundle.putString("ad_personalization", "denied");
                  }
               } else {
                  bundle.putString("ad_personalization", "granted");
               }
            }

            // The bundle passed on holds only the keys written above.
            analytics.a.zzr(bundle);
            break;
         // Any id other than 0 to 3 clears the lock view's message text.
         default:
            ((LockView) this.target).messageText.setText("");
      }

   }
}
