package performance;

/**
 * The app's one performance tracking helper; traces are made with Trace.create.
 */
public final class PerformanceMonitor {
    private static volatile PerformanceMonitor instance;

    private PerformanceMonitor() {
    }

    public static PerformanceMonitor getInstance() {
        if (instance == null) {
            synchronized (PerformanceMonitor.class) {
                if (instance == null) {
                    instance = new PerformanceMonitor();
                }
            }
        }
        return instance;
    }
}
