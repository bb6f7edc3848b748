package speedformat;

import java.util.Locale;

import speedmodel.SpeedValue;

/**
 * Formats a speed in bits per second, as the speed test measures it, with the largest fitting
 * unit: bps, Kbps or Mbps.
 */
public final class SpeedFormatter {

    public static SpeedValue toSpeedValue(long bitsPerSecond) {
        if (bitsPerSecond < 1000L) {
            return new SpeedValue(String.valueOf(Math.max(0L, bitsPerSecond)), "bps");
        }
        if (bitsPerSecond < 1000L * 1000L) {
            return new SpeedValue(String.format(Locale.US, "%.1f", bitsPerSecond / 1000f), "Kbps");
        }
        return new SpeedValue(String.format(Locale.US, "%.1f", bitsPerSecond / (1000f * 1000f)), "Mbps");
    }

    public static String toSpeedString(long bitsPerSecond) {
        SpeedValue value = toSpeedValue(bitsPerSecond);
        return value.number + " " + value.unit;
    }
}
