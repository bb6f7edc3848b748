/*
 * Finishes first-time app lock setup with a PIN, mirroring the pattern variant. Selected apps come
 * from RouteManager under the init_applock_pin key. setEditMode fills an InitLockPinTask field by
 * field and runs it, and the task stores lock type 2, the PIN hash, the locked apps and the inited
 * flag. PinInitListener then enables locking, starts the lock service and opens the security
 * question screen in setup mode. switchLockType passes the selection over to the pattern screen.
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

import router.RouteManager;

import task.AsyncTaskBase;

public class InitLockPinActivity extends ChooseLockPinActivity {
    public static final int INITIAL_VALUE = 0;
    /**
     * Null when nothing was stored under the key, in which case the task locks no extra apps.
     */
    public Set<AppEntry> selectedApps;
    /**
     * Latest started task, kept only so onDestroy can stop it.
     */
    public InitLockPinTask initTask;
    public final PinInitListener listener = new PinInitListener();

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        selectedApps = (Set<AppEntry>) RouteManager.getInstance().get("init_applock_pin://selected_apps");
    }

    @Override
    public final void onDestroy() {
        // The listener is cleared before cancel, so onPostRun of a late-finishing task cannot open
        // SecurityQuestionActivity from this destroyed screen.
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
        // Writes the selection back under the key onCreate reads, for a recreated instance.
        RouteManager.getInstance().put(this.selectedApps, "init_applock_pin://selected_apps");
    }

    @Override
    public final void setEditMode(final String s) {
        final Set<AppEntry> selectedApps = this.selectedApps;
        // The task has no constructor arguments, so every field must be set here before execute.
        // runInBackground uses appContext without a null check.
        final InitLockPinTask initTask = new InitLockPinTask();
        initTask.appContext = this.getApplicationContext();
        initTask.password = s;
        initTask.selectedApps = selectedApps;
        this.initTask = initTask;
        initTask.listener = this.listener;
        TaskExecutor.execute(this.initTask, new Void[0]);
    }

    @Override
    public final void switchLockType() {
        final Set<AppEntry> selectedApps = this.selectedApps;
        final Intent intent = new Intent((Context) this, (Class) InitLockPatternActivity.class);
        // Writes to the pattern screen's key, which InitLockPatternActivity.onCreate reads.
        RouteManager.getInstance().put(selectedApps, "init_applock_pattern://selected_apps");
        ((Context) this).startActivity(intent);
        this.overridePendingTransition(0, 0);
        this.finish();
    }

    // Once the PIN is stored, turns the lock on and moves on to the security question
    public final class PinInitListener {
        public void onInitPassword() {
            final Activity activity = InitLockPinActivity.this;
            // Same order as the pattern variant: enable, start the service, then hand off with the
            // setup flag and close.
            AppLockManager.getInstance(activity).setEnabled(true);
            AppLockManager.getInstance(activity).startLockService();
            final Intent intent = new Intent(activity, SecurityQuestionActivity.class);
            intent.putExtra("intent_is_init_app_lock", true);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    public static final class InitLockPinTask extends AsyncTaskBase<Void, Void, Void> {
        @SuppressLint({"StaticFieldLeak"})
        public Context appContext;
        public String password;
        public Set<AppEntry> selectedApps;
        public PinInitListener listener;

        @Override
        public final void onPostRun(final Void result) {
            final PinInitListener listener = this.listener;
            if (listener != null) {
                listener.onInitPassword();
            }
        }

        @Override
        public final void onPreRun() {
        }

        @Override
        public final Void runInBackground(final Void[] array) {
            final Context appContext = this.appContext;
            final String password = this.password;
            // Lock type 2 identifies this PIN flow, and it is rewritten only when the stored type
            // differs.
            if (LockSettings.getLockType(appContext) != 2) {
                LockSettingsEditor.getInstance(appContext).setLockType(2);
            }
            // Only the hash of the PIN reaches storage, through setPinHash.
            LockSettingsEditor.getInstance(appContext).setPinHash(PasswordVerifier.hashPassword(password));
            final Set<AppEntry> selectedApps = this.selectedApps;
            if (selectedApps != null) {
                // Package names are gathered first, so all selected apps are added in a single
                // addLockedApps call.
                final ArrayList list = new ArrayList(selectedApps.size());
                for (final AppEntry appEntry : selectedApps) {
                    list.add(appEntry.packageName);
                }
                AppLockManager.getInstance(appContext).addLockedApps(list);
            }
            final SharedPreferences sharedPreferences = appContext.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;
            if (sharedPreferences == null) {
                editor = null;
            } else {
                editor = sharedPreferences.edit();
            }
            if (editor != null) {
                // Setting inited comes after the lock data is saved. apply() queues the write
                // without blocking this background thread.
                editor.putBoolean("inited", true);
                editor.apply();
            }
            return null;
        }
    }
}
