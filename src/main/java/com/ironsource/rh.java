package com.ironsource;

import android.content.ContentValues;

import lockcore.AppLockManager;
import lockmodel.AppLockStateEvent;
import ora.lib.applock.ui.presenter.DisguiseLockPresenter;

/**
 * Worker task by type: 2 turns the disguise screen off for the event's locked app (a is the
 * disguise lock presenter, b the event), then reloads the disguise list.
 */
public final class rh implements Runnable {
    public final int type;
    public final Object a;
    public final Object b;

    public rh(int type, Object a, Object b) {
        this.type = type;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        DisguiseLockPresenter presenter = (DisguiseLockPresenter) a;
        AppLockStateEvent event = (AppLockStateEvent) b;
        AppLockManager manager = presenter.manager;
        if (manager == null || event == null || event.packageName == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("disguise_lock", 0);
        manager.databaseHelper.openHelper.getWritableDatabase()
                .update("locked_app", values, "package_name = ?", new String[]{event.packageName});
        if (presenter.handler != null) {
            presenter.handler.post(presenter::loadDisguiseApps);
        }
    }
}
