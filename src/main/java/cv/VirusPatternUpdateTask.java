package cv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import logging.Logger;

import sx.ScanEngine;

/**
 * Updates the virus patterns from the pattern server the "virus_scan" setting
 * "pattern_server_url" names, and records when it checked and the version it holds.
 */
public final class VirusPatternUpdateTask extends AsyncTask<Void, Void, Integer> {
    public static final Logger logger = Logger.forClass(VirusPatternUpdateTask.class);

    public final Context context;
    public Listener listener;

    public VirusPatternUpdateTask(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Told how the update goes. */
    public interface Listener {
        void onUpdateStarted();

        void onNoNeedToUpdate();

        void onUpdateSucceeded();

        void onUpdateFailed();
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onUpdateStarted();
        }
    }

    /** One of the engine's update results. */
    @Override
    protected Integer doInBackground(Void... voids) {
        SharedPreferences prefs = context.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
        int result = ScanEngine.update(context, prefs.getString("pattern_server_url", null));
        if (result != ScanEngine.UPDATE_FAILED) {
            prefs.edit().putLong("last_check_virus_pattern_update_time", System.currentTimeMillis())
                    .putString("pattern_version_name", new ScanEngine(context).getPatternVersion()).apply();
        }
        return result;
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (listener == null) {
            return;
        }
        if (result == ScanEngine.UPDATED) {
            listener.onUpdateSucceeded();
        } else if (result == ScanEngine.UPDATE_NOT_NEEDED) {
            listener.onNoNeedToUpdate();
        } else {
            listener.onUpdateFailed();
        }
    }
}
