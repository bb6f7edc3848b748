package tasks;

import android.os.AsyncTask;

/**
 * The app's background tasks: work in doInBackground, results on the main thread.
 */
public abstract class BaseAsyncTask extends AsyncTask<Object, Object, Object> {
}
