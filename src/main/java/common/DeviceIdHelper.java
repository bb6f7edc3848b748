package common;

import android.content.Context;
import android.provider.Settings;

/**
 * The device id the app reports with its events and purchases: the Android id.
 */
public final class DeviceIdHelper {
    private DeviceIdHelper() {
    }

    public static String get(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
