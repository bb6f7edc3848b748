package h20;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;

import f20.AppPermissionsView;
import appinfo.AppPermissionInfo;
import ora.lib.permissionmanager.ui.persenter.AppPermissionsPresenter;

/**
 * Lists the apps whose name holds the query (all apps for an empty query) off the main thread,
 * then shows them on the screen.
 */
public final class SearchAppsRunnable implements Runnable {
    public final AppPermissionsPresenter presenter;

    public final String query;

    public final Context context;

    public SearchAppsRunnable(AppPermissionsPresenter presenter, String query, Context context) {
        this.presenter = presenter;
        this.query = query;
        this.context = context;
    }

    @Override
    public void run() {
        ArrayList apps = presenter.permissionManager.scanInstalledApps();
        ArrayList<AppPermissionInfo> found = new ArrayList<>();
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.getDefault());
        for (Object app : apps) {
            AppPermissionInfo info = (AppPermissionInfo) app;
            if (TextUtils.isEmpty(needle) || (info.label != null && info.label.toLowerCase(Locale.getDefault()).contains(needle))) {
                found.add(info);
            }
        }
        presenter.mainHandler.post(() -> {
            AppPermissionsView view = (AppPermissionsView) presenter.view;
            if (view != null) {
                view.showPermissions(found);
            }
        });
    }
}
