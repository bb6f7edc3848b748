package vz;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import com.facebook.appevents.AppEventsHelper;

import ora.lib.selmemex.model.GameApp;
import uz.GameAppProvider;

/**
 * Marks a game as seen once its details are opened, so it is no longer shown as new.
 */
public final class GameDetailTask extends AsyncTask<Void, Void, Void> {
    public final Context context;
    public final GameApp app;
    public AppEventsHelper tracker;

    public GameDetailTask(Context context, GameApp app) {
        this.context = context.getApplicationContext();
        this.app = app;
    }

    @Override
    protected Void doInBackground(Void... params) {
        ContentValues values = new ContentValues();
        values.put("is_new", 0);
        GameAppProvider.create(context).dao.openHelper.getWritableDatabase()
                .update("game_assistant_app", values, "package_name = ?", new String[]{app.packageName});
        return null;
    }
}
