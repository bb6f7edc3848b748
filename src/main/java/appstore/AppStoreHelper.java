package appstore;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import logging.Logger;

/**
 * Store pages of the app: the subscriptions page where a licence is managed.
 */
public final class AppStoreHelper {
    public static final Logger logger = new Logger("AppStoreHelper");

    private AppStoreHelper() {
    }

    public static void openSubscriptionPage(Activity activity) {
        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?package=" + activity.getPackageName());
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            logger.error("No app to open the subscriptions page: " + e, null);
        }
    }
}
