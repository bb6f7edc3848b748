package helpers;

import android.content.Context;
import android.content.SharedPreferences;

/** Settings of the similar photo cleaner, kept in the "similar_photo" preferences. */
public final class CleanRecordHelper {

    private CleanRecordHelper() {
    }

    /** Whether the similar photos developer screen turned its debug info on. */
    public static boolean isDebugEnabled(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("similar_photo", Context.MODE_PRIVATE);
        return preferences != null && preferences.getBoolean("show_debug_info", false);
    }
}
