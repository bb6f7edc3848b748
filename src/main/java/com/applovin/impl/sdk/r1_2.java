package com.applovin.impl.sdk;

import android.content.Context;

import f20.PermissionManagerLabelView;

import java.io.File;
import java.util.ArrayList;

import ora.lib.permissionmanager.ui.persenter.PermissionManagerLabelPresenter;

/**
 * Background task by type: 3 scans the installed apps' permissions for the permission manager's
 * label list (a is the presenter, b the context), 5 deletes the app's cached files of one feature,
 * or all of them when b is null (a is the context, b the feature name).
 */
public final class r1_2 implements Runnable {
    public final int type;
    public final Object a;
    public final Object b;

    public r1_2(int type, Object a, Object b) {
        this.type = type;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (type) {
            case 3: {
                PermissionManagerLabelPresenter presenter = (PermissionManagerLabelPresenter) a;
                ArrayList apps = presenter.permissionManager.scanInstalledApps();
                presenter.mainHandler.post(() -> {
                    // The view may have been detached while the scan ran.
                    PermissionManagerLabelView view = (PermissionManagerLabelView) presenter.view;
                    if (view != null) {
                        view.showLabels(apps);
                    }
                });
                break;
            }
            default: {
                File cacheDir = ((Context) a).getCacheDir();
                deleteContents(b == null ? cacheDir : new File(cacheDir, (String) b));
                break;
            }
        }
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
