package scan;

import logging.Logger;

/** The log tag shared by the steps that lead into a junk scan. */
public final class JunkScanController {
    public static final Logger LOGGER = new Logger("JunkScanController");

    private JunkScanController() {
    }
}
