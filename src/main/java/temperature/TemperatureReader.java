package temperature;

import android.content.Context;

import log.Logger;

/**
 * Where the device's temperature can be read: the thermal files tried in order, the one found to
 * work, and whether none does.
 */
public final class TemperatureReader {
    public static final Logger logger = Logger.forClass(TemperatureReader.class);
    public static volatile TemperatureReader instance;

    /** Thermal files that hold a temperature in thousandths of a degree on common devices. */
    public static final String[] temperatureFilePaths = {
            "/sys/class/thermal/thermal_zone0/temp",
            "/sys/devices/virtual/thermal/thermal_zone0/temp",
            "/sys/class/thermal/thermal_zone1/temp",
            "/sys/devices/system/cpu/cpu0/cpufreq/cpu_temp",
            "/sys/class/hwmon/hwmon0/device/temp1_input",
            "/sys/devices/platform/omap/omap_temp_sensor.0/temperature"
    };
    /** The file found to hold a plausible reading, null until one is found. */
    public static volatile String temperatureFilePath;
    /** Set once no file gave a reading; the battery's temperature is used from then on. */
    public static volatile boolean temperatureUnavailable;

    public final Context context;

    public TemperatureReader(Context context) {
        this.context = context.getApplicationContext();
    }
}
