package logplatform;

import android.util.Log;

/** Platform hooks of the logging setup. */
public class LogPlatform {

    public static final LogPlatform instance = new LogPlatform();

    public void warnAlreadyInitialized() {
        Log.w("LogCenter", "LogCenter is already initialized, the new config replaces the old one");
    }
}
