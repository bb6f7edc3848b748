package utils;

import logging.Logger;

/**
 * The name of the process the app runs in, found once at start.
 */
public final class ProcessUtils {
    public static final Logger logger = new Logger("ProcessUtils");
    public static volatile String processName;
}
