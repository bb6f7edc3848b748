package cliptasks;

import android.content.Context;
import android.os.AsyncTask;

import clipboard.ClipboardController;

/**
 * Deletes one clip of the clipboard history in the background and reports whether it went.
 */
public final class TimeTask extends AsyncTask<Void, Void, Boolean> {
    public final Context context;
    public final long clipId;
    public Callback callback;

    public TimeTask(Context context, long clipId) {
        this.context = context.getApplicationContext();
        this.clipId = clipId;
    }

    /** Told whether the task did its work. */
    public interface Callback {
        void onTaskFinished(boolean result);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return ClipboardController.getInstance(context).deleteClip(clipId);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (callback != null) {
            callback.onTaskFinished(result);
        }
    }
}
