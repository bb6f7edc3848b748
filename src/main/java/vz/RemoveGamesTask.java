package vz;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

import ora.lib.selmemex.model.GameApp;
import uz.GameAppProvider;

/**
 * Removes games from the game assistant.
 */
public final class RemoveGamesTask extends AsyncTask<Void, Void, Void> {

    public interface RemoveListener {
        void onRemoveComplete();
    }

    public final Context context;
    public final List<GameApp> games;
    public RemoveListener listener;

    public RemoveGamesTask(Context context, List<GameApp> games) {
        this.context = context.getApplicationContext();
        this.games = games;
    }

    @Override
    protected Void doInBackground(Void... params) {
        GameAppProvider provider = GameAppProvider.create(context);
        for (GameApp game : games) {
            provider.removeGame(game.packageName);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (listener != null) {
            listener.onRemoveComplete();
        }
    }
}
