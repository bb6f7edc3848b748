package task;

import android.os.AsyncTask;

/**
 * An AsyncTask whose steps are named by what they do: {@link #onPreRun} on the main thread,
 * {@link #runInBackground} on a worker, {@link #onPostRun} back on the main thread.
 */
public abstract class AsyncTaskBase<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    public void onPreRun() {
    }

    public abstract Result runInBackground(Params[] params);

    public void onPostRun(Result result) {
    }

    @Override
    protected final void onPreExecute() {
        onPreRun();
    }

    @SafeVarargs
    @Override
    protected final Result doInBackground(Params... params) {
        return runInBackground(params);
    }

    @Override
    protected final void onPostExecute(Result result) {
        onPostRun(result);
    }
}
