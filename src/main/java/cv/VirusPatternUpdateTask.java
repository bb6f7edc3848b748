package cv;

import android.content.Context;
import android.os.AsyncTask;

import logging.Logger;

/**
 * Updates the virus patterns. No virus engine, and so no pattern, is part of this build, so there
 * is never anything to update.
 */
public final class VirusPatternUpdateTask extends AsyncTask<Void, Void, Boolean> {
    public static final Logger logger = Logger.forClass(VirusPatternUpdateTask.class);

    public final Context context;
    public Listener listener;

    public VirusPatternUpdateTask(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Told how the update goes. */
    public interface Listener {
        default void onUpdateStarted() {
        }

        default void onNoNeedToUpdate() {
        }

        default void onUpdateSucceeded() {
        }
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onUpdateStarted();
        }
    }

    /** Whether newer patterns were installed. */
    @Override
    protected Boolean doInBackground(Void... voids) {
        logger.debug("No virus engine, no pattern to update");
        return false;
    }

    @Override
    protected void onPostExecute(Boolean updated) {
        if (listener == null) {
            return;
        }
        if (updated) {
            listener.onUpdateSucceeded();
        } else {
            listener.onNoNeedToUpdate();
        }
    }
}
