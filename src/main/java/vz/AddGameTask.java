package vz;

import android.os.AsyncTask;

import ora.lib.selmemex.model.GameApp;
import uz.GameAppProvider;

/**
 * Adds one app to the games.
 */
public final class AddGameTask extends AsyncTask<Void, Void, Boolean> {

    public interface AddListener {
        void onAdded(GameApp app);

        void onAddFailed(GameApp app);
    }

    public GameAppProvider provider;
    public GameApp app;
    public AddListener listener;

    @Override
    protected Boolean doInBackground(Void... params) {
        return provider.addGame(app);
    }

    @Override
    protected void onPostExecute(Boolean added) {
        if (listener == null) {
            return;
        }
        if (added) {
            listener.onAdded(app);
        } else {
            listener.onAddFailed(app);
        }
    }
}
