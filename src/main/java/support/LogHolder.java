package support;

import logging.Logger;

/**
 * The log of the support screens' shared helpers.
 */
public final class LogHolder {
    public static final Logger logger = Logger.forClass(LogHolder.class);

    private LogHolder() {
    }
}
