package lo;

import android.content.Context;

import app.sdk.glue.SdkCallback;
import logging.Logger;

/** Starts the ad SDK once per process and tells the callback when it is ready. */
public final class SdkInitManager {

    public static final Logger logger = Logger.forClass(SdkInitManager.class);

    private static final SdkInitManager INSTANCE = new SdkInitManager();

    public boolean initialized;

    public static SdkInitManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, SdkCallback callback) {
        if (initialized) {
            logger.debug("SDK already initialized");
        } else {
            // The mediation SDKs are stand-ins that need no set-up; the manager only records it.
            initialized = true;
            logger.info("SDK initialized, package: " + context.getPackageName());
        }
        callback.onInitialized();
    }
}
