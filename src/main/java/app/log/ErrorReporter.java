package app.log;

import android.util.Log;

/**
 * Records non-fatal errors the app recovers from.
 */
public final class ErrorReporter {
    private static volatile ErrorReporter instance;

    public static ErrorReporter getInstance() {
        if (instance == null) {
            synchronized (ErrorReporter.class) {
                if (instance == null) {
                    instance = new ErrorReporter();
                }
            }
        }
        return instance;
    }

    public void report(Throwable throwable) {
        Log.e("ErrorReporter", "Non-fatal error", throwable);
    }
}
