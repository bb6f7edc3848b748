package e10;

import y00.SpeedValue;

/** Formats a speed in bits per second for the gauge, with the largest fitting unit. */
public final class SpeedFormatter {

    private SpeedFormatter() {
    }

    public static SpeedValue format(long bitsPerSecond) {
        speedmodel.SpeedValue speed = speedformat.SpeedFormatter.toSpeedValue(bitsPerSecond);
        return new SpeedValue(speed.number, speed.unit);
    }
}
