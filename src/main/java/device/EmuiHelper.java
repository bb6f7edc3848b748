package device;

import android.os.Build;

/** Whether the device runs Huawei's EMUI (Huawei and Honor phones). */
public final class EmuiHelper {

    private EmuiHelper() {
    }

    public static boolean isEmui() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
