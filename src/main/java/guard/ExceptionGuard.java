package guard;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import logging.Logger;

/** Turns a feature off for the rest of the run once it has thrown, so it cannot fail again. */
public final class ExceptionGuard {

    private static final Logger LOG = Logger.forClass(ExceptionGuard.class);
    private static final Set<Class<?>> DISABLED = Collections.synchronizedSet(new HashSet<>());

    private ExceptionGuard() {
    }

    public static boolean isDisabled(Class<?> feature) {
        return DISABLED.contains(feature);
    }

    public static void handle(Class<?> feature, Throwable throwable) {
        LOG.error("Disable " + feature.getSimpleName() + " after failure", throwable);
        DISABLED.add(feature);
    }
}
