package telsara;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the app context the notification cleaner settings are read with.
 */
public final class SettingsManager {
    @SuppressLint("StaticFieldLeak")
    private static volatile SettingsManager instance;

    public final Context context;

    private SettingsManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SettingsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager(context);
                }
            }
        }
        return instance;
    }
}
