package cliptasks;

import android.content.Context;
import android.os.AsyncTask;

import clipboard.ClipboardController;

/**
 * Records a text in the clipboard history in the background and reports whether it could.
 */
public final class LoadTask extends AsyncTask<Void, Void, Boolean> {
    public final Context context;
    public final String content;
    public Callback callback;

    public LoadTask(Context context, String content) {
        this.context = context.getApplicationContext();
        this.content = content;
    }

    /** Told whether the task did its work. */
    public interface Callback {
        void onLoadFinished(boolean result);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        ClipboardController.getInstance(context).addClip(content, System.currentTimeMillis());
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (callback != null) {
            callback.onLoadFinished(result);
        }
    }
}
