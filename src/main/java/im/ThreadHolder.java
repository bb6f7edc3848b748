package im;

import java.util.concurrent.Executor;

/** The executor background work of the photo screens runs on. */
public final class ThreadHolder {

    public static final Executor executor = AppExecutors.threadPool;

    private ThreadHolder() {
    }
}
