/*
 * Finishes first-time app lock setup with a pattern. The set of apps chosen earlier arrives
 * through RouteManager under the init_applock_pattern key. When the user confirms a pattern,
 * setEditMode starts InitLockPatternTask, which stores the lock type, pattern hash, locked apps
 * and the inited flag. Its listener then enables the lock, starts the lock service and opens
 * SecurityQuestionActivity in setup mode. switchLockType hands the same app set to the PIN variant
 * and replaces this screen.
 */
package ora.lib.applock.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import im.TaskExecutor;

import java.util.ArrayList;
import java.util.Set;

import lockconfig.LockSettings;
import lockconfig.LockSettingsEditor;

import lockcore.AppLockManager;
import lockcore.PasswordVerifier;

import lockmodel.AppEntry;

import activityresult.ActivityResultListener;

import router.RouteManager;

import task.AsyncTaskBase;

public class InitLockPatternActivity extends ChooseLockPatternActivity implements ActivityResultListener {
    public static final int INITIAL_VALUE = 0;
    /**
     * Apps to lock once setup completes. It may be null, in which case the task adds no locked
     * apps.
     */
    public Set<AppEntry> selectedApps;
    /**
     * Only the most recently started task, kept so onDestroy can detach and cancel it.
     */
    public InitLockPatternTask initTask;
    public final PatternInitListener listener = new PatternInitListener();

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Reads the selection stored by the previous screen or by the PIN variant's
        // switchLockType.
        selectedApps = (Set<AppEntry>) RouteManager.getInstance().get("init_applock_pattern://selected_apps");
    }

    @Override
    public final void onDestroy() {
        // Detaching the listener before cancelling means a task that still reaches onPostRun finds
        // a null listener. It then neither enables the lock nor starts activities from a destroyed
        // screen.
        if (initTask != null) {
            initTask.listener = null;
            initTask.cancel(true);
            initTask = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Re-stores the set under the same key onCreate reads from, so a recreated instance can
        // pick it up again.
        RouteManager.getInstance().put(this.selectedApps, "init_applock_pattern://selected_apps");
    }

    @Override
    public final void setEditMode(final String s) {
        (this.initTask = new InitLockPatternTask(this, s, this.selectedApps)).listener = this.listener;
        // The entered pattern string is hashed inside runInBackground, not on the calling thread.
        TaskExecutor.execute(this.initTask, new Void[0]);
    }

    @Override
    public final void switchLockType() {
        final Set<AppEntry> selectedApps = this.selectedApps;
        final Intent intent = new Intent((Context) this, (Class) InitLockPinActivity.class);
        // Puts the selection under the PIN screen's key before starting it, because
        // InitLockPinActivity.onCreate reads from that key.
        RouteManager.getInstance().put(selectedApps, "init_applock_pin://selected_apps");
        ((Context) this).startActivity(intent);
        // Zero transitions make the swap to the PIN screen immediate. finish() removes this
        // screen, so back does not return to it.
        this.overridePendingTransition(0, 0);
        this.finish();
    }

    // Once the pattern is stored, turns the lock on and moves on to the security question
    public final class PatternInitListener {
        public void onInitPassword() {
            final Activity activity = InitLockPatternActivity.this;
            // Enables locking first, then starts the service. The extra tells
            // SecurityQuestionActivity it is in setup mode, which makes its skip link visible.
            AppLockManager.getInstance(activity).setEnabled(true);
            AppLockManager.getInstance(activity).startLockService();
            final Intent intent = new Intent(activity, SecurityQuestionActivity.class);
            intent.putExtra("intent_is_init_app_lock", true);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    public static final class InitLockPatternTask extends AsyncTaskBase<Void, Void, Void> {
        public PatternInitListener listener;
        @SuppressLint({"StaticFieldLeak"})
        public final Context appContext;
        public final String password;
        public final Set<AppEntry> selectedApps;

        public InitLockPatternTask(final InitLockPatternActivity initLockPatternActivity, final String password, final Set<AppEntry> selectedApps) {
            this.appContext = initLockPatternActivity.getApplicationContext();
            this.password = password;
            this.selectedApps = selectedApps;
        }

        @Override
        public final void onPostRun(final Void result) {
            final PatternInitListener listener = this.listener;
            if (listener != null) {
                // The listener is null once onDestroy has detached it, so nothing happens then.
                listener.onInitPassword();
            }
        }

        @Override
        public final void onPreRun() {
        }

        @Override
        public final Void runInBackground(final Void[] array) {
            final Context appContext = this.appContext;
            // Writes lock type 1, the value this pattern flow uses, only when a different type is
            // stored.
            if (LockSettings.getLockType(appContext) != 1) {
                LockSettingsEditor.getInstance(appContext).setLockType(1);
            }
            // The pattern reaches storage only as the result of PasswordVerifier.hashPassword.
            LockSettingsEditor.getInstance(appContext).setPatternHash(PasswordVerifier.hashPassword(this.password));
            final Set<AppEntry> selectedApps = this.selectedApps;
            if (selectedApps != null) {
                // Converts entries to package names. For example, two selected apps become a
                // two-element list passed in one addLockedApps call.
                final ArrayList list = new ArrayList(selectedApps.size());
                for (final AppEntry appEntry : selectedApps) {
                    list.add(appEntry.packageName);
                }
                AppLockManager.getInstance(appContext).addLockedApps(list);
            }
            // The "inited" flag is written last, after type, hash and locked apps.
            final SharedPreferences sharedPreferences = appContext.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;
            if (sharedPreferences == null) {
                editor = null;
            } else {
                editor = sharedPreferences.edit();
            }
            if (editor != null) {
                editor.putBoolean("inited", true);
                editor.apply();
            }
            return null;
        }
    }
}
