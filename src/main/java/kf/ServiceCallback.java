package kf;

import eo.ServiceStarter;
import logging.Logger;

/** Logs whether the toolbar service could be started. */
public class ServiceCallback implements ServiceStarter.Callback {

    public static final Logger logger = Logger.forClass(ServiceCallback.class);

    @Override
    public void onResult(boolean success) {
        logger.debug("Start toolbar service, success: " + success);
    }
}
