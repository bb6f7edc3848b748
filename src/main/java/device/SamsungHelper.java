package device;

import android.os.Build;

/** Whether the device is made by Samsung. */
public final class SamsungHelper {

    private SamsungHelper() {
    }

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
