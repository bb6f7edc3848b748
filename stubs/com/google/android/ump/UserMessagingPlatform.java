// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Entry point to the consent information of this app. */
public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    /** Shows the consent form if one is required; none ever is here, so the form is dismissed at once with no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            final ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentFormDismissed(null);
            }
        });
    }

    /** Shows the privacy options form; none is ever required here, so it is dismissed at once with no error. */
    public static void showPrivacyOptionsForm(Activity activity,
            final ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentFormDismissed(null);
            }
        });
    }
}
