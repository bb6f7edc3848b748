package callback;

import common.Logger;
import eo.ServiceStarter;

/**
 * Logs whether the App Lock service started when the lock was turned on.
 */
public final class StartCallback implements ServiceStarter.Callback {
    public static final Logger logger = new Logger("StartCallback");

    @Override
    public void onResult(boolean success) {
        logger.info("Start App Lock service result: " + success);
    }
}
