// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform).
package com.google.android.ump;

/** A consent form; only its dismissal callback is used. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
