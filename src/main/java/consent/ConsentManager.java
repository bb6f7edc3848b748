/*
 * Coordinates the UMP consent flow. handleUmp uses the cached status to choose between completing
 * at once with a background refresh and waiting on a fresh request. requestUmp builds the request
 * parameters, arms a 10-second timeout on a new main-thread handler, and registers success and
 * failure listeners that share one TimeoutFlag with the timeout task. The listeners cancel the
 * timeout and cache the resulting status in th_ump_config, which feeds the next handleUmp call.
 * describeConsent formats the SDK state for log lines.
 */
package consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.ConsentInfoTimeoutTask;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.ConsentFailureTask;
import com.ironsource.ConsentStatusNames;

import device.DeviceUtils;

import log.Logger;

import logutil.LogUtils;

import io.bidmachine.rendering.internal.animation.ShowConsentFormTask;

import java.util.Arrays;
import java.util.HashSet;

import ora.lib.common.ui.activity.AppBaseActivity;

public final class ConsentManager {
    public static final Logger logger = new Logger("AdsUmp");
    /**
     * Two-letter country codes held in a HashSet for constant-time membership checks.
     */
    public static final HashSet<String> eeaCountries = new HashSet<>(Arrays.asList("AT", "BE", "BG", "CH", "CY", "CZ", "DE", "DK", "EE", "ES", "FI", "FR", "GR", "HR", "HU", "IE", "IS", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SE", "SI", "SK", "UK"));
    /**
     * When true, requestUmp attaches debug settings that force the EEA debug geography for the
     * test device.
     */
    public static boolean debugEnabled = false;
    public static Boolean consentRequiredCache = null;

    /**
     * Builds one log line from canRequestAds, the raw status followed in parentheses by the name
     * of its mapped app code, form availability and the privacy-options requirement; for example
     * OBTAINED (3) is mapped to code 4 before naming.
     */
    public static String describeConsent(ConsentInformation consentInformation) {
        StringBuilder builder = new StringBuilder("canRequest: ").append(consentInformation.canRequestAds()).append(", consentStatus: ").append(consentInformation.getConsentStatus()).append("(");
        int consentStatus = consentInformation.getConsentStatus();
        int status = 1;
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
        return builder.append(ConsentStatusNames.a(status)).append("), isConsentFormAvailable: ").append(consentInformation.isConsentFormAvailable()).append(", PrivacyOptionsRequirementStatus: ").append(consentInformation.getPrivacyOptionsRequirementStatus().name()).toString();
    }

    /**
     * Takes the fast path only when use_last_consent_status_enabled is true and the cached code is
     * 2 or 4. In that case the listener completes immediately and a request with null callbacks
     * still runs to refresh the cache. Any other case, including nothing cached (code 1) or code
     * 3, waits for the request and passes the listener into the success and failure tasks.
     */
    public static void handleUmp(final AppBaseActivity activity, final UmpListener listener) {
        int lastConsentStatus = ConsentStatusCache.getLastConsentStatus(activity);
        SharedPreferences sharedPreferences = activity.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
        boolean useLastConsentStatusEnabled = 
                sharedPreferences == null ? false : sharedPreferences.getBoolean("use_last_consent_status_enabled", false);
        logger.info("==> handleUmp, lastConsentStatus: " + 
                ConsentStatusNames.a(lastConsentStatus) + ", shouldUseLastConsentStatus: " + useLastConsentStatusEnabled);
        int currentConsentStatus = ConsentStatusCache.getLastConsentStatus(activity);
        SharedPreferences sharedPreferences2 = activity.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
        boolean useLastConsentStatus = currentConsentStatus == 2 || currentConsentStatus == 4;
        boolean shouldUseLastConsentStatus = 
                (sharedPreferences2 == null ? false : sharedPreferences2.getBoolean("use_last_consent_status_enabled", false)) && useLastConsentStatus;
        if (shouldUseLastConsentStatus) {
            logger.info("Ump is already handled, call onNetworkRequestComplete and onComplete immediately and requestUmp in background to update latest consent status");
            listener.onComplete();
            requestUmp(activity, null, null);
        } else {
            ShowConsentFormTask l2 = new ShowConsentFormTask(1, listener, activity);
            ConsentFailureTask bi2 = new ConsentFailureTask(listener, 3);
            requestUmp(activity, l2, bi2);
        }
    }

    public static void requestUmp(final AppBaseActivity activity, final ShowConsentFormTask successCallback, final ConsentFailureTask failureCallback) {
        logger.info("==> requestUmp");
        // Stays null unless debugging is on and a test device id exists, so ordinary requests
        // carry no debug settings.
        ConsentDebugSettings.Builder builderBuilder = null;
        if (debugEnabled) {
            String testDeviceId = DeviceUtils.getTestDeviceId(activity);
            if (testDeviceId != null) {
                builderBuilder = new ConsentDebugSettings.Builder(activity.getApplicationContext()).setDebugGeography(1).addTestDeviceHashedId(testDeviceId);
            }
            LogUtils.logWithValue("IsDebugGeographyEeaEnabled: YES, TestDeviceId: ", testDeviceId, logger);
        }

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(builderBuilder != null ? builderBuilder.build() : null)
                .setTagForUnderAgeOfConsent(false)
                .build();

        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity.getApplicationContext());
        logger.info("RequestConsentInfoUpdate start, " + describeConsent(consentInformation));

        // Report a timeout through the failure callback if no answer arrives within 10 seconds
        final Handler handler = new Handler(Looper.getMainLooper());
        final TimeoutFlag timeoutFlag = new TimeoutFlag();
        // The delayed task shares timeoutFlag with both listeners. Whichever listener runs first
        // removes it from this handler, and the listeners skip their callback once the flag is
        // set.
        handler.postDelayed(new ConsentInfoTimeoutTask(5, timeoutFlag, failureCallback), 10000L);

        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                new ConsentInfoSuccessListener(handler, consentInformation, activity, timeoutFlag, successCallback),
                new ConsentInfoFailureListener(handler, consentInformation, timeoutFlag, failureCallback));
    }

    public static final class TimeoutFlag {
        public volatile boolean timedOut;
    }
}
