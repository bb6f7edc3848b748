package vz;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Collections;
import java.util.List;

import ora.lib.selmemex.model.GameApp;
import uz.GameAppProvider;

/**
 * Loads the added games with their labels, sorted by label.
 */
public final class GameLoadTask extends AsyncTask<Void, Void, List<GameApp>> {

    public interface LoadListener {
        void onLoadStart(String packageName);

        void onLoadComplete(List<GameApp> games);
    }

    public final Context context;
    public LoadListener listener;

    public GameLoadTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onLoadStart(null);
        }
    }

    @Override
    protected List<GameApp> doInBackground(Void... params) {
        List<GameApp> games = GameAppProvider.create(context).getGames();
        for (GameApp game : games) {
            game.getAppLabel(context);
        }
        Collections.sort(games);
        return games;
    }

    @Override
    protected void onPostExecute(List<GameApp> games) {
        if (listener != null) {
            listener.onLoadComplete(games);
        }
    }
}
