package device;

import android.content.Context;
import android.os.Build;

/** Facts about the device for the device status page. */
public final class DeviceInfoHelper {

    private DeviceInfoHelper() {
    }

    /** The device's model, Android version and processor. */
    public static final class Info {
        public final String model;
        public final String androidVersion;
        public final String cpuAbi;
        public final int cpuCores;

        public Info(String model, String androidVersion, String cpuAbi, int cpuCores) {
            this.model = model;
            this.androidVersion = androidVersion;
            this.cpuAbi = cpuAbi;
            this.cpuCores = cpuCores;
        }
    }

    public static Info getInfo(Context context) {
        String abi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
        return new Info(Build.MANUFACTURER + " " + Build.MODEL, Build.VERSION.RELEASE, abi,
                Runtime.getRuntime().availableProcessors());
    }
}
