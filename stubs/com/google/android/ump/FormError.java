// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform).
package com.google.android.ump;

/** An error from a consent request or form. */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
