package safety;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import logging.Logger;

/**
 * Keeps a failing part of an SDK from failing again: once a class has thrown, it is skipped.
 */
public final class CrashGuard {
    private static final Logger logger = new Logger("CrashGuard");
    private static final Set<Class<?>> crashed = Collections.synchronizedSet(new HashSet<>());

    public static boolean isCrashing(Class<?> cls) {
        return crashed.contains(cls);
    }

    public static void handleThrowable(Class<?> cls, Throwable throwable) {
        crashed.add(cls);
        logger.error("Disabled after a failure: " + cls.getName(), throwable);
    }
}
