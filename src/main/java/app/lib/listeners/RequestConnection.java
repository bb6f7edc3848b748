package app.lib.listeners;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A request sent over a connection and answered later.
 */
public final class RequestConnection {

    /**
     * Completed once the request has been answered.
     */
    public static final class TaskCompletionHolder {
        public final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
    }
}
