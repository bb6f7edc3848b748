package com.applovin.impl.adview;

import f20.PermissionManagerAppView;

import java.util.ArrayList;

import ora.lib.permissionmanager.ui.persenter.PermissionManagerAppPresenter;

/**
 * Background task by type: 3 scans the installed apps' permissions and shows them on the
 * permission manager's app list.
 */
public final class LoadPermissionAppsTask implements Runnable {
    public final Object target;
    public final int type;

    public LoadPermissionAppsTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                PermissionManagerAppPresenter presenter = (PermissionManagerAppPresenter) target;
                ArrayList apps = presenter.permissionManager.scanInstalledApps();
                presenter.mainHandler.post(() -> {
                    // The view may have been detached while the scan ran.
                    PermissionManagerAppView view = (PermissionManagerAppView) presenter.view;
                    if (view != null) {
                        view.showAppList(apps);
                    }
                });
                break;
        }
    }
}
