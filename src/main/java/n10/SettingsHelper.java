package n10;

import android.annotation.SuppressLint;
import android.content.Context;

import settings.AppSettings;

/**
 * Gives the start-up code the app's settings.
 */
public final class SettingsHelper {
    @SuppressLint("StaticFieldLeak")
    private static volatile SettingsHelper instance;

    public final AppSettings settings;

    private SettingsHelper(Context context) {
        this.settings = AppSettings.getInstance(context);
    }

    public static SettingsHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SettingsHelper.class) {
                if (instance == null) {
                    instance = new SettingsHelper(context);
                }
            }
        }
        return instance;
    }
}
