package app.logging;

import android.util.Log;

/**
 * Writes debug log lines under a fixed tag.
 */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }
}
