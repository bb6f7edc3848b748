/*
 * Lazily created process-wide worker that holds its own iterator, with default settings shared
 * through a static field.
 */
package app.worker;

import androidx.work.v_2;

public final class AppWorker extends v_2 {
    public static volatile AppWorker instance;
    public static final WorkerDefaults DEFAULTS = new WorkerDefaults();
    public final WorkerIterator iterator = new WorkerIterator();

    public AppWorker() {
        super(0);
    }

    /**
     * The volatile field and the second null check inside the lock leave concurrent first callers
     * with a single instance.
     */
    public static AppWorker getInstance() {
        if (instance == null) {
            synchronized (AppWorker.class) {
                if (instance == null) {
                    instance = new AppWorker();
                }
            }
        }
        return instance;
    }
}
