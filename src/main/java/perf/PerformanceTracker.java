package perf;

/**
 * The app's one performance tracking helper; traces are made with Trace.create.
 */
public final class PerformanceTracker {
    private static volatile PerformanceTracker instance;

    private PerformanceTracker() {
    }

    public static PerformanceTracker getInstance() {
        if (instance == null) {
            synchronized (PerformanceTracker.class) {
                if (instance == null) {
                    instance = new PerformanceTracker();
                }
            }
        }
        return instance;
    }
}
