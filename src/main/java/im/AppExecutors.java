package im;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The app's shared background thread pool. */
public final class AppExecutors {

    private static final int CORE_THREADS = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));

    public static final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(CORE_THREADS, CORE_THREADS,
            30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    public static final ThreadPoolExecutor executor = threadPool;
    public static final ThreadPoolExecutor backgroundExecutor = threadPool;
    public static final ThreadPoolExecutor background = threadPool;
    public static final ThreadPoolExecutor EXECUTOR = threadPool;

    static {
        threadPool.allowCoreThreadTimeOut(true);
    }

    private AppExecutors() {
    }
}
