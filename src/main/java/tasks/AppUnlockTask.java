package tasks;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

import lockcore.AppLockManager;

/** Reads the list of locked apps off the main thread, so the lock list can be refreshed. */
public class AppUnlockTask extends AsyncTask<Void, Void, ArrayList<String>> {
    /** Receives the locked package names on the main thread. */
    public interface Listener {
        void onLockedAppsLoaded(ArrayList<String> packageNames);
    }

    public Context appContext;
    public AppLockManager manager;
    /** Told when done if it implements {@link Listener}; may be null. */
    public Object listener;

    @Override
    protected ArrayList<String> doInBackground(Void... voids) {
        AppLockManager m = manager != null ? manager : appContext != null ? AppLockManager.getInstance(appContext) : null;
        return m == null ? new ArrayList<>() : m.getLockedApps();
    }

    @Override
    protected void onPostExecute(ArrayList<String> packageNames) {
        if (listener instanceof Listener) {
            ((Listener) listener).onLockedAppsLoaded(packageNames);
        }
    }
}
