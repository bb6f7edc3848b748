package tasks;

import android.content.Context;
import android.os.AsyncTask;

import lockcore.AppLockManager;

import lockresult.AppLockActionResult;

/** Works out off the main thread what the app lock still needs from the user, so the lock list can ask for it. */
public class AppUnlockTask extends AsyncTask<Void, Void, AppLockActionResult> {
    /** Receives the required action (null for none) on the main thread. */
    public interface Listener {
        void onRequiredActionsLoaded(AppLockActionResult action);
    }

    public Context appContext;
    public AppLockManager manager;
    /** Told when done if it implements {@link Listener}; may be null. */
    public Object listener;

    /** 2 (set a security question) while none is set, else 1 (turn the lock on) while it is off, else null. */
    @Override
    protected AppLockActionResult doInBackground(Void... voids) {
        AppLockManager m = manager != null ? manager : AppLockManager.getInstance(appContext);
        if (m.context.getSharedPreferences("app_lock", Context.MODE_PRIVATE).getString("security_question", null) == null) {
            return new AppLockActionResult(2);
        }
        return m.isLockEnabled() ? null : new AppLockActionResult(1);
    }

    @Override
    protected void onPostExecute(AppLockActionResult action) {
        if (listener instanceof Listener) {
            ((Listener) listener).onRequiredActionsLoaded(action);
        }
    }
}
