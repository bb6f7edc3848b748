/*
 * Runs when a consent form reports dismissal. On success it maps the SDK status to the app code
 * and caches its name under last_consent_status in th_ump_config. On error it only logs, leaving
 * the previously cached value in place. Either way the completion callback runs afterwards, so the
 * caller's flow continues even when the form fails.
 */
package consent;

import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.impl.ConsentCompleteTask;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.ConsentStatusNames;

import ora.lib.common.ui.activity.AppBaseActivity;

public final class LoadAndShowFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final AppBaseActivity activity;
    public final ConsentCompleteTask completionCallback;

    public LoadAndShowFormListener(AppBaseActivity activity, ConsentCompleteTask completionCallback) {
        this.activity = activity;
        this.completionCallback = completionCallback;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        if (error != null) {
            ConsentManager.logger.error("Failed to loadAndShowConsentFormIfRequired. Error: " + error.getErrorCode() + ": " + error.getMessage(),
                    null);
        } else {
            ConsentManager.logger.info("LoadAndShowConsentFormIfRequired successfully");

            Context activity = this.activity;
            // Cache the latest consent status

            ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(
                    activity);
            int consentStatus = consentInformation.getConsentStatus();
            int status;
            // NOT_REQUIRED (1) maps to 2, REQUIRED (2) to 3, OBTAINED (3) to 4 and anything else
            // to 1, matching the codes ConsentStatusCache decodes.
            if (consentStatus != 1) {
                if (consentStatus != 2) {
                    if (consentStatus == 3) {
                        status = 4;
                    } else {
                        status = 1;
                    }
                } else {
                    status = 3;
                }
            } else {
                status = 2;
            }
            String statusString = ConsentStatusNames.a(status);
            ConsentManager.logger.info("Cache last consent status in loadAndShowConsentFormIfRequired:" + statusString);
            SharedPreferences sharedPreferences = activity.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = (sharedPreferences == null) ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putString("last_consent_status", statusString);
                editor.apply();
            }
        }
        // Sits outside the if/else, so an error never leaves the caller waiting;
        // completionCallback must be non-null or this throws.
        completionCallback.run();
    }
}
