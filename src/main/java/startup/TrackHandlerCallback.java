package startup;

import common.Logger;

/**
 * Told by the Flurry track handler once it is ready to send events.
 */
public final class TrackHandlerCallback {
    public static final Logger logger = new Logger("TrackHandlerCallback");

    public void onInitialized() {
        logger.debug("Flurry track handler initialized");
    }
}
