package ora.lib.applock.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import fw.LockableApp;

import im.AppExecutors;

import jw.InitAppLockMvpPresenter;
import jw.InitAppLockMvpView;

import lockcore.AppLockManager;

import mvppresenter.BasePresenter;

/**
 * Lists the apps the user can lock when first setting up the app lock, with the apps already
 * locked selected.
 */
public class InitAppLockPresenter extends BasePresenter<InitAppLockMvpView> implements InitAppLockMvpPresenter {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public List<LockableApp> apps;
    public Set<LockableApp> selectedApps;
    /** Set while the chosen apps are being locked. */
    public boolean enabling;

    @Override
    public void loadApps() {
        InitAppLockMvpView view = getView();
        if (view == null) {
            return;
        }
        Context context = view.getContext().getApplicationContext();
        AppExecutors.executor.execute(() -> {
            List<LockableApp> loaded = queryLaunchableApps(context);
            Set<LockableApp> selected = new HashSet<>();
            Set<String> locked = lockedPackages(context);
            for (LockableApp app : loaded) {
                if (locked.contains(app.packageName)) {
                    selected.add(app);
                }
            }
            handler.post(() -> {
                apps = loaded;
                selectedApps = selected;
                InitAppLockMvpView v = getView();
                if (v != null) {
                    v.showAppList(apps, selectedApps);
                }
            });
        });
    }

    static List<LockableApp> queryLaunchableApps(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Map<String, LockableApp> byPackage = new LinkedHashMap<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            String packageName = info.activityInfo.packageName;
            if (packageName.equals(context.getPackageName()) || byPackage.containsKey(packageName)) {
                continue;
            }
            byPackage.put(packageName, new LockableApp(packageName, info.loadLabel(packageManager).toString()));
        }
        List<LockableApp> result = new ArrayList<>(byPackage.values());
        Collections.sort(result, (a, b) -> a.appName.toLowerCase(Locale.getDefault()).compareTo(b.appName.toLowerCase(Locale.getDefault())));
        return result;
    }

    private static Set<String> lockedPackages(Context context) {
        Set<String> packages = new HashSet<>();
        try (Cursor cursor = AppLockManager.getInstance(context).databaseHelper.openHelper.getReadableDatabase()
                .query("locked_app", new String[]{"package_name"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                packages.add(cursor.getString(0));
            }
        }
        return packages;
    }

    @Override
    public boolean isAppsLoaded() {
        return apps != null;
    }

    @Override
    public List<LockableApp> getApps() {
        return apps;
    }

    @Override
    public Set<LockableApp> getSelectedApps() {
        return selectedApps;
    }

    @Override
    public boolean isEnabling() {
        return enabling;
    }

    @Override
    public void cancelTasks() {
        handler.removeCallbacksAndMessages(null);
    }
}
