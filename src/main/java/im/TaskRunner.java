package im;

import android.os.AsyncTask;

/** Runs AsyncTasks on the app's shared thread pool. */
public final class TaskRunner {

    private TaskRunner() {
    }

    @SafeVarargs
    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        TaskExecutor.execute(task, params);
    }
}
