/*
 * Handles a successful consent-information request. It cancels the pending timeout, logs the
 * consent state, then maps the SDK consent status to the app's own code and stores that code's
 * name under last_consent_status in the th_ump_config preferences. ConsentStatusCache reads that
 * value back on the next handleUmp. The cache write happens whether or not the timeout flag is
 * set, but the success callback runs only while the flag is unset.
 */
package consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.ConsentStatusNames;

import ora.lib.common.ui.activity.AppBaseActivity;

public final class ConsentInfoSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Handler handler;
    public final ConsentInformation consentInformation;
    public final AppBaseActivity activity;
    public final ConsentManager.TimeoutFlag timeoutFlag;
    public final Runnable successCallback;

    public ConsentInfoSuccessListener(Handler handler, ConsentInformation consentInformation, AppBaseActivity activity, ConsentManager.TimeoutFlag timeoutFlag, Runnable successCallback) {
        this.handler = handler;
        this.consentInformation = consentInformation;
        this.activity = activity;
        this.timeoutFlag = timeoutFlag;
        this.successCallback = successCallback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        AppBaseActivity activity = this.activity;
        handler.removeCallbacksAndMessages(null);
        ConsentManager.logger.info("RequestConsentInfoUpdate successfully, " + ConsentManager.describeConsent(consentInformation));

        // cache last consent status
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(
                activity);
        // Maps the UMP constants to the app codes: NOT_REQUIRED (1) becomes 2, REQUIRED (2)
        // becomes 3, OBTAINED (3) becomes 4, and anything else, such as UNKNOWN (0), stays 1.
        // These are the same codes ConsentStatusCache returns when it decodes the stored name.
        int consentStatus = consentInformation.getConsentStatus();
        int status = 1;
        if (consentStatus != 1) {
            if (consentStatus != 2) {
                if (consentStatus != 3) {
                    status = 1;
                } else {
                    status = 4;
                }
            } else {
                status = 3;
            }
        } else {
            status = 2;
        }
        ConsentManager.logger.info("Cache last consent status in requestUmp: " + ConsentStatusNames.a(status));
        String statusString = ConsentStatusNames.a(status);
        SharedPreferences sharedPreferences = activity.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
        // A null preferences object or editor skips the write entirely; apply writes to disk
        // asynchronously, so this callback is not blocked.
        SharedPreferences.Editor editor = (sharedPreferences == null) ? null : sharedPreferences.edit();
        if (editor != null) {
            editor.putString("last_consent_status", statusString);
            editor.apply();
        }
        if (!timeoutFlag.timedOut) {
            if (successCallback != null) {
                successCallback.run();
            }
        } else {
            ConsentManager.logger.info("Already timeout, don't call onSuccess callback");
        }
    }
}
