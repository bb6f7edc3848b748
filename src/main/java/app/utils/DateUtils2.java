package app.utils;

import app.common.Logger;

/**
 * Holds the logger of the device network lookups.
 */
public final class DateUtils2 {
    public static final Logger logger = new Logger("DateUtils2");

    private DateUtils2() {
    }
}
