package device;

import android.os.Build;

/** Whether the device is made by OPPO. */
public final class OppoHelper {

    private OppoHelper() {
    }

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
