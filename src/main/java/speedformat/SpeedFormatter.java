package speedformat;

import java.util.Locale;

import speedmodel.SpeedValue;

/**
 * Formats a speed in bytes per second with the largest fitting unit.
 */
public final class SpeedFormatter {

    public static SpeedValue toSpeedValue(long bytesPerSecond) {
        if (bytesPerSecond < 1024L) {
            return new SpeedValue(String.valueOf(Math.max(0L, bytesPerSecond)), "B/s");
        }
        if (bytesPerSecond < 1024L * 1024L) {
            return new SpeedValue(String.format(Locale.US, "%.1f", bytesPerSecond / 1024f), "KB/s");
        }
        return new SpeedValue(String.format(Locale.US, "%.1f", bytesPerSecond / (1024f * 1024f)), "MB/s");
    }

    public static String toSpeedString(long bytesPerSecond) {
        SpeedValue value = toSpeedValue(bytesPerSecond);
        return value.number + " " + value.unit;
    }
}
