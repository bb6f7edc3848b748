package tasks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import java.text.Collator;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lockcore.AppLockManager;

/**
 * Lists the apps that can be locked: every app with a launcher entry except this one, with whether
 * it is locked already. Locked apps come first, then by name.
 */
public class AppLoadTask extends AsyncTask<Void, Void, List<AppLoadTask.AppEntry>> {
    /** One launchable app. */
    public static final class AppEntry extends fw.LockableApp {
        public boolean locked;

        public AppEntry(String packageName, String appName, boolean locked) {
            super(packageName, appName);
            this.locked = locked;
        }
    }

    /** Receives the list on the main thread. */
    public interface Listener {
        void onAppsLoaded(List<AppEntry> apps);
    }

    public final Context appContext;
    /** Told when the list is ready if it implements {@link Listener}; may be null. */
    public Object listener;

    public AppLoadTask(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    protected List<AppEntry> doInBackground(Void... voids) {
        PackageManager pm = appContext.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        HashSet<String> locked = new HashSet<>(AppLockManager.getInstance(appContext).getLockedApps());
        HashSet<String> seen = new HashSet<>();
        List<AppEntry> apps = new ArrayList<>();
        String self = appContext.getPackageName();
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            if (isCancelled()) {
                break;
            }
            String pkg = info.activityInfo.packageName;
            if (self.equals(pkg) || !seen.add(pkg)) {
                continue;
            }
            apps.add(new AppEntry(pkg, String.valueOf(info.loadLabel(pm)), locked.contains(pkg)));
        }
        Collator collator = Collator.getInstance();
        apps.sort((a, b) -> a.locked != b.locked ? (a.locked ? -1 : 1) : collator.compare(a.appName, b.appName));
        return apps;
    }

    @Override
    protected void onPostExecute(List<AppEntry> apps) {
        if (listener instanceof Listener) {
            ((Listener) listener).onAppsLoaded(apps);
        }
    }
}
