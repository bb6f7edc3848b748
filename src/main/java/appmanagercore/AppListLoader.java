package appmanagercore;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.key.AppInfoKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the installed apps with their names, versions and install paths.
 */
public final class AppListLoader {
    private static volatile AppListLoader instance;

    private final Context appContext;

    private AppListLoader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static AppListLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (AppListLoader.class) {
                if (instance == null) {
                    instance = new AppListLoader(context);
                }
            }
        }
        return instance;
    }

    public ArrayList<AppInfoKey> loadAppInfos() {
        PackageManager packageManager = appContext.getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        ArrayList<AppInfoKey> appInfos = new ArrayList<>();
        for (PackageInfo packageInfo : packages) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            AppInfoKey appInfoKey = new AppInfoKey(packageInfo.packageName);
            appInfoKey.setName(applicationInfo == null ? null
                    : String.valueOf(applicationInfo.loadLabel(packageManager)));
            appInfoKey.version = packageInfo.versionName;
            appInfoKey.timestamp = packageInfo.lastUpdateTime;
            appInfoKey.path = applicationInfo == null ? null : applicationInfo.sourceDir;
            appInfos.add(appInfoKey);
        }
        return appInfos;
    }
}
