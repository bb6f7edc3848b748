package scantask;

import android.content.Context;
import android.os.AsyncTask;

import scan.ScanHelper;

/**
 * The first scan for games when the main page opens; once done, it is not run again.
 */
public final class ScanTask extends AsyncTask<Void, Void, Integer> {

    /**
     * Told how many games the scan added.
     */
    public interface Listener {
        default void onScanComplete(int added) {
        }
    }

    public ScanHelper scanHelper;
    public Listener listener;

    @Override
    protected Integer doInBackground(Void... params) {
        int added = scanHelper.scanGames();
        scanHelper.context.getSharedPreferences("game_assistant", Context.MODE_PRIVATE).edit()
                .putBoolean("should_init_games", false).apply();
        return added;
    }

    @Override
    protected void onPostExecute(Integer added) {
        if (listener != null) {
            listener.onScanComplete(added);
        }
    }
}
