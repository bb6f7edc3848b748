/*
 * Runs when a consent form is dismissed and logs the outcome. Whether or not an error was
 * reported, it then re-reads the SDK consent status, maps it to the app code and caches that
 * code's name under last_consent_status in th_ump_config. No callback follows, so the stored
 * status is the only effect beyond logging.
 */
package consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.ConsentStatusNames;

public final class UmpFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final Activity activity;

    public UmpFormDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        if (error != null) {
            ConsentManager.logger.error("Failed to show ump form, error: " + error.getMessage() + ", code: " + error.getErrorCode(),
                    null);
        } else {
            ConsentManager.logger.info("Show ump form successfully");
        }

        // Cache the latest consent status
        Context context = activity;
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(
                context);

        int consentStatus = consentInformation.getConsentStatus();
        int status = 1;
        // For example OBTAINED (3) stores the name for code 4, while UNKNOWN (0) keeps the default
        // 1.
        if (consentStatus != 1) {
            if (consentStatus != 2) {
                if (consentStatus == 3) {
                    status = 4;
                }
            } else {
                status = 3;
            }
        } else {
            status = 2;
        }
        String statusString = ConsentStatusNames.a(status);
        ConsentManager.logger.info("Cache last consent status in showUmpFormAgain:" + statusString);
        SharedPreferences sharedPreferences = context.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = (sharedPreferences == null) ? null : sharedPreferences.edit();
        if (editor != null) {
            editor.putString("last_consent_status", statusString);
            editor.apply();
        }
    }
}
