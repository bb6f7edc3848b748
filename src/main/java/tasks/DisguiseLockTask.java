package tasks;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import lockcore.AppLockManager;
import lockmodel.AppLockStateEvent;

/**
 * Reads which locked apps hide their lock behind the disguise screen, off the main thread. Each
 * entry's {@code locked} flag is its disguise state.
 */
public class DisguiseLockTask extends AsyncTask<Void, Void, List<AppLockStateEvent>> {
    /** Receives the states on the main thread. */
    public interface Listener {
        void onDisguiseStatesLoaded(List<AppLockStateEvent> states);
    }

    public Context appContext;
    public AppLockManager manager;
    /** Told when done if it implements {@link Listener}; may be null. */
    public Object listener;

    @Override
    protected List<AppLockStateEvent> doInBackground(Void... voids) {
        List<AppLockStateEvent> states = new ArrayList<>();
        AppLockManager m = manager != null ? manager : appContext != null ? AppLockManager.getInstance(appContext) : null;
        if (m == null) {
            return states;
        }
        try (Cursor cursor = m.databaseHelper.openHelper.getReadableDatabase().query("locked_app",
                new String[]{"package_name", "disguise_lock"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                states.add(new AppLockStateEvent(cursor.getString(0), cursor.getInt(1) != 0));
            }
        }
        return states;
    }

    @Override
    protected void onPostExecute(List<AppLockStateEvent> states) {
        if (listener instanceof Listener) {
            ((Listener) listener).onDisguiseStatesLoaded(states);
        }
    }
}
