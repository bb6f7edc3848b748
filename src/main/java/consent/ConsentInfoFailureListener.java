/*
 * Handles a failed consent-information request. It cancels the pending timeout on its handler and
 * logs the error code, message and current consent state. It then runs the failure callback only
 * if the shared timeout flag is still unset, so a result that arrives after the timeout is only
 * logged.
 */
package consent;

import android.os.Handler;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentInfoFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Handler handler;
    public final ConsentInformation consentInformation;
    public final ConsentManager.TimeoutFlag timeoutFlag;
    public final Runnable failureCallback;

    public ConsentInfoFailureListener(Handler handler, ConsentInformation consentInformation, ConsentManager.TimeoutFlag timeoutFlag, Runnable failureCallback) {
        this.handler = handler;
        this.consentInformation = consentInformation;
        this.timeoutFlag = timeoutFlag;
        this.failureCallback = failureCallback;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        // Clears every pending task on this handler. Because each request gets its own handler,
        // this removes the delayed timeout task that requestUmp posted.
        handler.removeCallbacksAndMessages(null);
        ConsentManager.logger.error("Failed to requestConsentInfoUpdate, errorCode: " + error.getErrorCode() + ", errorMsg: " + error.getMessage() + ", " + ConsentManager.describeConsent(consentInformation),
                null);
        if (!timeoutFlag.timedOut) {
            if (failureCallback != null) {
                failureCallback.run();
            }
        } else {
            ConsentManager.logger.info("Already timeout, don't call onError callback");
        }
    }
}
