package logging;

import java.util.HashMap;
import java.util.Map;

import logcore.LogCenter;

/** Tagged logger of the app; messages go to LogCenter's writer when logging is set up. */
public class Logger {

    public static final int DEBUG = 1;
    public static final int INFO = 2;
    public static final int WARN = 3;
    public static final int ERROR = 4;

    public static final String DEFAULT_TAG = "App";
    public static final String defaultTag = DEFAULT_TAG;

    public static String appTag = DEFAULT_TAG;
    public static boolean enabled = true;
    public static boolean fileEnabled;
    public static int logMode;
    public static int logLevel = DEBUG;

    private static final Map<Class<?>, String> TAGS = new HashMap<>();

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /** Maps a class to the tag its loggers use; the tag is kept as given. */
    public static void registerTag(Class<?> cls, String tag) {
        synchronized (TAGS) {
            TAGS.put(cls, tag);
        }
    }

    public static String tagOf(Class<?> cls) {
        synchronized (TAGS) {
            String tag = TAGS.get(cls);
            return tag != null ? tag : cls.getSimpleName();
        }
    }

    public static String createTag(String name) {
        return name == null || name.isEmpty() ? appTag : appTag + "." + name;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static Logger forClass(Class<?> cls) {
        return new Logger(tagOf(cls));
    }

    public static Logger create(Class<?> cls) {
        return forClass(cls);
    }

    public static Logger of(Class<?> cls) {
        return forClass(cls);
    }

    public static Logger createLogger(Class<?> cls) {
        return forClass(cls);
    }

    public static Logger getLogger(Class<?> cls) {
        return forClass(cls);
    }

    public static void logValue(Object value) {
        new Logger(appTag).debug(String.valueOf(value));
    }

    public boolean isEnabled(int level) {
        return enabled && level >= logLevel;
    }

    public void print(int level, String message, Throwable t) {
        if (!isEnabled(level)) {
            return;
        }
        String text = message == null ? "" : message;
        if (t != null) {
            text = text.isEmpty() ? android.util.Log.getStackTraceString(t)
                    : text + "\n" + android.util.Log.getStackTraceString(t);
        }
        if (LogCenter.writer != null) {
            LogCenter.writer.write(level, tag, text);
        } else {
            android.util.Log.println(LogCenter.priorityOf(level), tag, text);
        }
    }

    public void debug(String message) {
        print(DEBUG, message, null);
    }

    public void debug(String message, Throwable t) {
        print(DEBUG, message, t);
    }

    public void d(String message, Throwable t) {
        print(DEBUG, message, t);
    }

    public void log(String message) {
        print(DEBUG, message, null);
    }

    public void log(String message, Throwable t) {
        print(DEBUG, message, t);
    }

    public void info(String message) {
        print(INFO, message, null);
    }

    public void info(String message, Throwable t) {
        print(INFO, message, t);
    }

    public void warn(String message) {
        print(WARN, message, null);
    }

    public void warn(String message, Throwable t) {
        print(WARN, message, t);
    }

    public void warnWithException(String message, Throwable t) {
        print(WARN, message, t);
    }

    public void error(String message) {
        print(ERROR, message, null);
    }

    public void error(String message, Throwable t) {
        print(ERROR, message, t);
    }

    public void errorWithException(String message, Throwable t) {
        print(ERROR, message, t);
    }
}
