package h20;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashSet;

import app.permission.SensitivePermissionGroups;
import appinfo.PermissionGroup;
import f20.AppPermissionsView;
import ora.lib.permissionmanager.ui.fragment.PermissionManagerLabelFragment;
import ora.lib.permissionmanager.ui.persenter.AppPermissionsPresenter;

/**
 * Finds the sensitive permission groups the app of the given package asks for, off the main
 * thread, in the order it first asks for one of each, then shows them on the screen.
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
        ArrayList<PermissionManagerLabelFragment.Label> found = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(query, PackageManager.GET_PERMISSIONS);
            HashSet<Integer> seen = new HashSet<>();
            for (String permission : info.requestedPermissions == null ? new String[0] : info.requestedPermissions) {
                for (PermissionGroup group : SensitivePermissionGroups.GROUPS) {
                    if (group.permissions.contains(permission) && seen.add(group.id)) {
                        found.add(new PermissionManagerLabelFragment.Label(group.id,
                                PermissionManagerLabelFragment.groupName(context, group)));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Uninstalled meanwhile: the list stays empty and the screen says so on resume.
        }
        presenter.mainHandler.post(() -> {
            AppPermissionsView view = (AppPermissionsView) presenter.view;
            if (view != null) {
                view.showPermissions(found);
            }
        });
    }
}
