package im;

import android.os.AsyncTask;

/** Runs AsyncTasks on the app's shared thread pool. */
public final class TaskExecutor {

    private TaskExecutor() {
    }

    @SafeVarargs
    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AppExecutors.executor, params);
    }
}
