package app.lib.listeners;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences where push messaging keeps its proxy notification settings.
 */
public final class ProxyPreferences {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
