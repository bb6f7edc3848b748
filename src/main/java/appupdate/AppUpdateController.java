package appupdate;

import android.content.Context;

import base.AppUpdateHelper;

/**
 * Completes an app update the store downloaded in the background. No store update service is part
 * of this build, so no update is ever downloaded and there is nothing to install.
 */
public final class AppUpdateController {
    private static volatile AppUpdateController instance;

    public final Context context;

    private AppUpdateController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppUpdateController getInstance(Context context) {
        if (instance == null) {
            synchronized (AppUpdateController.class) {
                if (instance == null) {
                    instance = new AppUpdateController(context);
                }
            }
        }
        return instance;
    }

    /** Restarts the app into the downloaded update. */
    public void completeUpdate() {
        AppUpdateHelper.LOGGER.info("No downloaded update to complete");
    }
}
