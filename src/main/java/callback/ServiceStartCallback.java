package callback;

import common.Logger;
import eo.ServiceStarter;

/**
 * Logs whether a service the app asked to start did start.
 */
public final class ServiceStartCallback implements ServiceStarter.Callback {
    public static final Logger logger = new Logger("ServiceStartCallback");
    public final int kind;

    public ServiceStartCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(boolean success) {
        logger.info("Start service result: " + success);
    }
}
