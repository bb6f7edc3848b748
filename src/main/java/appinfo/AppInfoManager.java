package appinfo;

import android.content.Context;
import android.content.pm.PackageManager;

import logging.Logger;

/**
 * Reads facts about installed apps through the package manager.
 */
public final class AppInfoManager {
    public static final Logger logger = Logger.forClass(AppInfoManager.class);

    private static volatile AppInfoManager instance;

    public final Context context;
    public final PackageManager packageManager;

    private AppInfoManager(Context context) {
        this.context = context.getApplicationContext();
        this.packageManager = this.context.getPackageManager();
    }

    public static AppInfoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppInfoManager.class) {
                if (instance == null) {
                    instance = new AppInfoManager(context);
                }
            }
        }
        return instance;
    }
}
