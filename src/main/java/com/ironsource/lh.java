package com.ironsource;

import contract.CleanMainView;

import java.util.ArrayList;

import ora.lib.notificationclean.ui.presenter.NotificationCleanMainPresenter;

/**
 * Main thread task by type: 2 shows the junk notifications just loaded (a is the notification
 * cleaner's presenter, b the list).
 */
public final class lh implements Runnable {
    public final int type;
    public final Object a;
    public final Object b;

    public lh(int type, Object a, Object b) {
        this.type = type;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        NotificationCleanMainPresenter presenter = (NotificationCleanMainPresenter) a;
        CleanMainView view = (CleanMainView) presenter.view;
        // The view may have been dropped while the notifications were loaded.
        if (view != null) {
            view.showJunkNotifications((ArrayList) b);
        }
    }
}
