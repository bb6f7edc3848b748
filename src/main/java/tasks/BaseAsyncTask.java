package tasks;

import android.os.AsyncTask;

import java.util.UUID;

/**
 * The app's background tasks: work in doInBackground, results on the main thread.
 */
public abstract class BaseAsyncTask extends AsyncTask<Object, Object, Object> {
    /** Names this run, so a view can tell its dialogs apart. */
    public final String taskId = UUID.randomUUID().toString();

    @Override
    protected void onPreExecute() {
        onTaskStarted();
    }

    @Override
    protected Object doInBackground(Object... params) {
        return runInBackground(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onTaskFinished(result);
    }

    /** On the main thread, before the work starts. */
    public void onTaskStarted() {
    }

    /** The work, for tasks that name it so instead of overriding doInBackground. */
    public Object runInBackground(Object[] params) {
        return null;
    }

    /** On the main thread, with the work's result. */
    public void onTaskFinished(Object result) {
    }
}
