package cv;

import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.antivirus.AntivirusManager;
import scan.model.IgnoredApp;

/**
 * Loads the antivirus ignore list, newest first; unless showAll is set, only apps still installed.
 */
public final class IgnoreListLoadTask extends AsyncTask<Void, Void, List<IgnoredApp>> {
    public AntivirusManager antivirusManager;
    public boolean showAll;
    public Listener listener;

    /** Told when loading starts and the list loaded. */
    public interface Listener {
        default void onLoadStart() {
        }

        default void onLoadComplete(List<IgnoredApp> ignoredApps) {
        }
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onLoadStart();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected List<IgnoredApp> doInBackground(Void... voids) {
        List<IgnoredApp> apps = antivirusManager.getIgnoredApps();
        if (showAll) {
            return apps;
        }
        List<IgnoredApp> installed = new ArrayList<>();
        for (IgnoredApp app : apps) {
            try {
                antivirusManager.packageManager.getPackageInfo(app.packageName, 0);
                installed.add(app);
            } catch (PackageManager.NameNotFoundException e) {
                // Uninstalled since it was ignored.
            }
        }
        return installed;
    }

    @Override
    protected void onPostExecute(List<IgnoredApp> ignoredApps) {
        if (listener != null) {
            listener.onLoadComplete(ignoredApps);
        }
    }
}
