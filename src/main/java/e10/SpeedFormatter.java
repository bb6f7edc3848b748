package e10;

import y00.SpeedValue;

/** Formats a speed in bytes per second for the gauge, with the largest fitting unit. */
public final class SpeedFormatter {

    private SpeedFormatter() {
    }

    public static SpeedValue format(long bytesPerSecond) {
        speedmodel.SpeedValue speed = speedformat.SpeedFormatter.toSpeedValue(bytesPerSecond);
        return new SpeedValue(speed.number, speed.unit);
    }
}
