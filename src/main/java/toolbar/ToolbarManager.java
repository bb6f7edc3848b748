/*
 * Keeps one process-wide manager that holds the application context and a main-looper handler.
 * enableToolbar saves the enabled flag in the "toolbar" preferences file, then asks ServiceStarter
 * to launch ToolbarService. The flag is written before the start request, so it is stored even if
 * the service start fails.
 */
package toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import eo.ServiceStarter;

import im.Logger;

import kf.ServiceCallback;

import ora.lib.toolbar.service.ToolbarService;

public final class ToolbarManager {
    public static final Logger LOG = Logger.create(ToolbarManager.class);
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built object.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile ToolbarManager instance;
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ToolbarManager(Context context) {
        // Only the application context is kept, so a singleton that lives as long as the process
        // does not hold an activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static ToolbarManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ToolbarManager.class) {
                if (instance == null) {
                    instance = new ToolbarManager(context);
                }
            }
        }
        return instance;
    }

    public final void enableToolbar() {
        Context context = this.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("toolbar", Context.MODE_PRIVATE);
        // The null guard means a missing preferences object skips the flag write, but the service
        // is still started below.
        SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
        if (edit != null) {
            edit.putBoolean("notification_toolbar_enabled", true);
            // apply() writes to disk in the background, so the flag may not be persisted yet when
            // the service starts.
            edit.apply();
        }
        Intent intent = new Intent(context, ToolbarService.class);
        ServiceStarter.getInstance(context).startService(intent, true, false, new ServiceCallback());
    }
}
