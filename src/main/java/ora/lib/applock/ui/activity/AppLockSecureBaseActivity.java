/*
 * Base for app lock screens that must lock again when the user comes back. needToLock survives
 * recreation through the saved state. onStart shows the lock screen when that flag is set and the
 * static skipLockCheck is off. Unless the activity is finishing or passLockForNextStop asks to
 * skip once, onStop posts LockCheckTask half a second later. The intent extra "disable_lock" turns
 * all of this off for one instance, while the static fields are shared by every subclass.
 */
package ora.lib.applock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import cc.LockCheckTask;

import im.Logger;

import ora.lib.common.ui.activity.AppBaseActivity;

import lockcore.AppLockManager;

import xn.JalriViaSelectPresenter;

public abstract class AppLockSecureBaseActivity<P> extends AppBaseActivity<P> {
   public static final Logger logger = Logger.of(AppLockSecureBaseActivity.class);
   /**
    * Updated on each enabled start; elapsedRealtime counts from boot, including sleep, so it is
    * not affected by changes to the wall clock.
    */
   public static long lastStartElapsedTime = 0L;
   public static boolean skipLockCheck = false;
   public boolean needToLock = false;
   public boolean passLockForNextStop = false;
   public boolean disableLock = false;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Intent intent = this.getIntent();
      if (intent != null) {
         this.disableLock = intent.getBooleanExtra("disable_lock", false);
      }

      // A restored flag is ignored when locking is disabled, which matches onSaveInstanceState
      // never writing it in that case.
      if (savedInstanceState != null && !this.disableLock) {
         this.needToLock = savedInstanceState.getBoolean("NEED_TO_LOCK", false);
      }

   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      if (!this.disableLock) {
         outState.putBoolean("NEED_TO_LOCK", this.needToLock);
      }

      super.onSaveInstanceState(outState);
   }

   @Override
   public void onStart() {
      super.onStart();
      if (!this.disableLock) {
         lastStartElapsedTime = SystemClock.elapsedRealtime();
         String message = "onStart, class: " + this.getClass();
         logger.debug(message);
         if (!skipLockCheck && this.needToLock) {
            AppLockManager.showLockScreen(this, 4, null, false, false, false);
         }

         // While skipping, the pending lock is dropped, so a later start without the skip does not
         // lock for it.
         if (skipLockCheck && this.needToLock) {
            this.needToLock = false;
         }

      }
   }

   @Override
   public final void onStop() {
      super.onStop();
      if (!this.disableLock) {
         String message = "onStop, class: " + this.getClass();
         logger.debug(message);
         // A finishing activity is never checked; passLockForNextStop waives exactly one stop and
         // then resets itself.
         if (!this.isFinishing()) {
            if (this.passLockForNextStop) {
               this.passLockForNextStop = false;
               logger.debug("mPassLockForNextStop is true, don't lock");
            } else {
               // The no-argument Handler binds to the current thread's looper, which in onStop is
               // the main thread.
               Handler handler = new Handler();
               Runnable lockCheck = new LockCheckTask(this, 1);
               handler.postDelayed(lockCheck, 500L);
            }

         }
      }
   }
}
