package cv;

import android.content.ContentValues;
import android.os.AsyncTask;

import app.antivirus.AntivirusManager;
import scan.model.IgnoredApp;

/**
 * Adds an app to the antivirus ignore list and reports whether it was stored.
 */
public final class IgnoreListAddTask extends AsyncTask<Void, Void, Boolean> {
    public AntivirusManager antivirusManager;
    public IgnoredApp item;
    public Listener listener;

    /** Told whether the app was added. */
    public interface Listener {
        default void onIgnoreItemAdded(IgnoredApp item, boolean added) {
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        ContentValues values = new ContentValues();
        values.put("package_name", item.packageName);
        values.put("timestamp", System.currentTimeMillis());
        return antivirusManager.dbHelper.helper.getWritableDatabase().insert("antivirus_ignore_app", null, values) != -1;
    }

    @Override
    protected void onPostExecute(Boolean added) {
        if (listener != null) {
            listener.onIgnoreItemAdded(item, added);
        }
    }
}
