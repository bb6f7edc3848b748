package im;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the install source (the Play install referrer) once it is known. */
public final class InstallSourceRecorder {

    public static final Logger logger = Logger.forClass(InstallSourceRecorder.class);

    private InstallSourceRecorder() {
    }

    public static void record(Context context, String source) {
        logger.info("Record install source: " + source);
        SharedPreferences preferences = context.getSharedPreferences("install_referrer", Context.MODE_PRIVATE);
        preferences.edit().putString("install_source", source).apply();
    }
}
