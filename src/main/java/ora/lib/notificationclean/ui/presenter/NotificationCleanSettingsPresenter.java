package ora.lib.notificationclean.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import java.text.Collator;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import database.NotificationDatabaseHelper;
import mvppresenter.BasePresenter;
import mvpview.MvpView;
import notificationcleanadapter.TelsaRaAdapter;
import notificationcore.NotificationConfigManager;

/**
 * Presenter of the notification cleaner's settings: switches the cleaner on and lists the apps
 * with whether their notifications are cleaned.
 */
public class NotificationCleanSettingsPresenter extends BasePresenter<MvpView> {
    public Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The settings screen as this presenter drives it. */
    public interface SettingsView extends MvpView {
        void showApps(List<TelsaRaAdapter.Item> items);
    }

    @Override
    public void attachView(MvpView view) {
        context = view.getContext().getApplicationContext();
    }

    public void enableTelsaRa() {
        SharedPreferences preferences = context.getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
        if (preferences != null) {
            preferences.edit().putBoolean("notification_clean_enabled", true).apply();
        }
    }

    /** Lists the launchable apps, sorted by name, off the main thread. */
    public void loadApps() {
        Context appContext = context;
        if (appContext == null) {
            return;
        }
        new Thread(() -> {
            List<TelsaRaAdapter.Item> items = queryApps(appContext);
            mainHandler.post(() -> {
                if (getView() instanceof SettingsView) {
                    ((SettingsView) getView()).showApps(items);
                }
            });
        }, "TelsaRaSettingsLoad").start();
    }

    public static List<TelsaRaAdapter.Item> queryApps(Context context) {
        Set<String> intercepted = new HashSet<>();
        try (Cursor cursor = NotificationDatabaseHelper.getInstance(context).getReadableDatabase()
                .query("notification_clean_config", new String[]{"package_name"}, "intercept_type = ?",
                        new String[]{String.valueOf(NotificationConfigManager.INTERCEPT_TYPE_INTERCEPT)}, null, null, null)) {
            while (cursor.moveToNext()) {
                intercepted.add(cursor.getString(0));
            }
        }
        PackageManager pm = context.getPackageManager();
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LinkedHashMap<String, TelsaRaAdapter.Item> apps = new LinkedHashMap<>();
        for (ResolveInfo info : pm.queryIntentActivities(launcherIntent, 0)) {
            String packageName = info.activityInfo.packageName;
            if (packageName.equals(context.getPackageName()) || apps.containsKey(packageName)) {
                continue;
            }
            String name = info.activityInfo.applicationInfo.loadLabel(pm).toString();
            apps.put(packageName, new TelsaRaAdapter.Item(packageName, name, intercepted.contains(packageName)));
        }
        List<TelsaRaAdapter.Item> items = new ArrayList<>(apps.values());
        Collator collator = Collator.getInstance();
        items.sort((a, b) -> collator.compare(a.name, b.name));
        return items;
    }
}
