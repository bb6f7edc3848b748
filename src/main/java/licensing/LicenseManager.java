package licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import callback.LicenseCallback;
import im.AppContextHolder;
import license.LicenseRequest;
import logging.Logger;

/** The app's licence: checks whether this install has a pro licence. */
public final class LicenseManager {

    public static final Logger logger = Logger.forClass(LicenseManager.class);

    private static final LicenseManager INSTANCE = new LicenseManager();

    public final Context context = AppContextHolder.appContext;
    public final Checker checker = new Checker();

    public static LicenseManager getInstance() {
        return INSTANCE;
    }

    /** Asks the licence service about a request and tells the callback on the main thread. */
    public static final class Checker {

        public void check(LicenseRequest request, LicenseCallback callback) {
            if (!request.checkEnabled) {
                return;
            }
            logger.info("Check license, source: " + request.source + ", package: " + request.packageName);
            // No licence service answers this app, so the check finds no licence.
            new Handler(Looper.getMainLooper()).post(() -> callback.onLicenseChecked(false));
        }
    }
}
