package tasks;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lockcore.AppLockManager;

/** Locks the chosen apps off the main thread. */
public class AppAddTask extends AsyncTask<Void, Void, Integer> {
    /** Receives the number of apps locked, on the main thread. */
    public interface Listener {
        void onAppsAdded(int count);
    }

    public final Context appContext;
    /** The package names to lock, as strings or {@link lockmodel.AppEntry} items. */
    public final HashSet packages;
    /** Told when done if it implements {@link Listener}; may be null. */
    public Object listener;

    public AppAddTask(Context context, HashSet packages) {
        this.appContext = context.getApplicationContext();
        this.packages = packages == null ? new HashSet() : packages;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        List<String> names = new ArrayList<>();
        for (Object o : packages) {
            if (o instanceof String) {
                names.add((String) o);
            } else if (o instanceof lockmodel.AppEntry) {
                names.add(((lockmodel.AppEntry) o).packageName);
            }
        }
        if (!names.isEmpty()) {
            AppLockManager.getInstance(appContext).addLockedApps(names);
        }
        return names.size();
    }

    @Override
    protected void onPostExecute(Integer count) {
        if (listener instanceof Listener) {
            ((Listener) listener).onAppsAdded(count == null ? 0 : count);
        }
    }
}
