package model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Objects;

/** An installed app whose icon is loaded by package name (a Glide model), and its name once loaded. */
public class AppIconModel {

    public final String packageName;
    public String appName;

    public AppIconModel(String packageName) {
        this.packageName = packageName;
    }

    /** Reads the app's label; it stays null when the app is not installed. */
    public void loadAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            appName = info.loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            appName = null;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AppIconModel && Objects.equals(((AppIconModel) o).packageName, packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(packageName);
    }
}
