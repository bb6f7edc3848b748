package ora.lib.appmanager.ui.presenter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.key.AppInfoKey;

import backup.BackupApkTask;

import im.AppExecutors;

import logging.Logger;

import mvppresenter.BasePresenter;

import nw.AppSizeManager;

import permission.AccessPermissionHelper;

import sw.AppManagerPresenterBase;
import sw.AppManagerView;

/**
 * The app manager's data: the installed apps (not the system's), their sizes, and the backup of
 * their APK files. A change asked for while a backup runs waits until it ends.
 */
public class AppManagerPresenter extends BasePresenter<AppManagerView> implements AppManagerPresenterBase {
    public static final Logger logger = Logger.forClass(AppManagerPresenter.class);

    /** Lets a finished task reach this presenter to reload. */
    public static class RefreshListener {
        public final AppManagerPresenter outer;

        public RefreshListener(AppManagerPresenter outer) {
            this.outer = outer;
        }
    }

    /** The backup task's way back to this presenter. */
    public static final class BackupListener extends RefreshListener {
        public BackupListener(AppManagerPresenter outer) {
            super(outer);
        }
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public BackupApkTask backupTask;
    /** Set when a reload was asked for during a backup; the backup's end runs it. */
    public boolean hasPendingAction;
    private int loadId;

    @Override
    public void loadApps() {
        AppManagerView view = getView();
        if (view == null) {
            return;
        }
        view.onAppsLoadingStarted();
        Context context = view.getContext().getApplicationContext();
        int id = ++loadId;
        AppExecutors.executor.execute(() -> {
            List<AppInfoKey> apps = queryApps(context);
            handler.post(() -> {
                AppManagerView v = getView();
                if (v == null || id != loadId) {
                    return;
                }
                v.onAppsLoaded(apps);
                // Sizes and last use need usage access; without it the pages ask for it.
                if (AccessPermissionHelper.hasUsageAccess(context)) {
                    v.onPermissionGranted();
                } else {
                    v.onPermissionDenied();
                }
                loadSizes(apps, id);
            });
        });
    }

    private void loadSizes(List<AppInfoKey> apps, int id) {
        AppExecutors.executor.execute(() -> {
            for (AppInfoKey app : apps) {
                AppSizeManager.getInstance().getAppSize(app.packageName);
            }
            handler.post(() -> {
                AppManagerView v = getView();
                if (v != null && id == loadId) {
                    v.onAppSizeLoaded();
                }
            });
        });
    }

    static List<AppInfoKey> queryApps(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<AppInfoKey> apps = new ArrayList<>();
        for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            if (applicationInfo == null || (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || packageInfo.packageName.equals(context.getPackageName())) {
                continue;
            }
            AppInfoKey app = new AppInfoKey(packageInfo.packageName);
            app.name = packageManager.getApplicationLabel(applicationInfo).toString();
            app.sortKey = app.name.toLowerCase(Locale.getDefault());
            app.version = packageInfo.versionName;
            app.timestamp = packageInfo.lastUpdateTime;
            app.path = applicationInfo.sourceDir;
            apps.add(app);
        }
        Collections.sort(apps, (a, b) -> a.sortKey.compareTo(b.sortKey));
        return apps;
    }

    /** Reloads the apps, or, during a backup, once the backup is done. */
    public void refresh() {
        if (backupTask != null && backupTask.getStatus() != AsyncTask.Status.FINISHED) {
            hasPendingAction = true;
            return;
        }
        loadApps();
    }

    /** Back from an uninstall: the app may be gone. */
    @Override
    public void onUninstallResult() {
        refresh();
    }

    @Override
    public void backupApps(Set<String> packageNames) {
        AppManagerView view = getView();
        if (view == null || packageNames == null || packageNames.isEmpty()) {
            return;
        }
        BackupApkTask task = new BackupApkTask(0);
        task.context = view.getContext().getApplicationContext();
        task.packageNames = new HashSet<>(packageNames);
        task.presenterRef = new BackupListener(this);
        backupTask = task;
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void backupApp(String packageName) {
        backupApps(Collections.singleton(packageName));
    }

    @Override
    public void cancelTasks() {
        handler.removeCallbacksAndMessages(null);
        if (backupTask != null) {
            backupTask.presenterRef = null;
            backupTask.cancel(true);
            backupTask = null;
        }
    }
}
