package base;

import logging.Logger;

/**
 * Log of the in-app update flow.
 */
public final class AppUpdateHelper {
    public static final Logger LOGGER = Logger.forClass(AppUpdateHelper.class);

    private AppUpdateHelper() {
    }
}
