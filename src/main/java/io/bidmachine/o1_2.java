/*
 * Lazily creates one shared BackgroundTaskManager, using double-checked locking.
 */
package io.bidmachine;

import io.bidmachine.utils.task.BackgroundTaskManager;
import io.bidmachine.utils.task.TaskManager;

public class o1_2 {

    /**
     * volatile makes the fully built instance visible to threads that read it outside the lock.
     */
    private static volatile TaskManager instance;

    public static TaskManager get() {
        TaskManager local = instance;
        if (local == null) {
            synchronized (o1_2.class) {
                // Re-read under the lock so two threads racing past the first check create only
                // one manager.
                local = instance;
                if (local == null) {
                    local = new BackgroundTaskManager();
                    instance = local;
                }
            }
        }
        return local;
    }
}
