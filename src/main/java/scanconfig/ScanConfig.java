package scanconfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/** The antivirus scan settings kept in the "virus_scan" preferences. */
public final class ScanConfig {
    @SuppressLint("StaticFieldLeak")
    private static volatile ScanConfig instance;

    public final Context context;

    private ScanConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ScanConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (ScanConfig.class) {
                if (instance == null) {
                    instance = new ScanConfig(context);
                }
            }
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
    }
}
