package com.facebook.login;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import fw.DisguiseApp;
import io.reactivex.rxjava3.functions.Function;
import lockcore.AppLockManager;
import ora.lib.applock.ui.presenter.DisguiseLockPresenter;

/**
 * Turns the package names of the locked apps into the disguise lock's app list, each marked
 * with whether its lock screen is disguised and named by its label (target is the presenter).
 */
public final class n_2 implements Function<List<String>, List<DisguiseApp>> {
    public final Object target;

    public n_2(Object target) {
        this.target = target;
    }

    @Override
    public List<DisguiseApp> apply(List<String> packageNames) {
        AppLockManager manager = ((DisguiseLockPresenter) target).manager;
        HashMap<String, Boolean> disguised = new HashMap<>();
        try (Cursor cursor = manager.databaseHelper.openHelper.getReadableDatabase().query("locked_app",
                new String[]{"package_name", "disguise_lock"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                disguised.put(cursor.getString(0), cursor.getInt(1) != 0);
            }
        }
        List<DisguiseApp> apps = new ArrayList<>();
        for (String packageName : packageNames) {
            DisguiseApp app = new DisguiseApp(packageName, Boolean.TRUE.equals(disguised.get(packageName)));
            app.loadName(manager.context);
            apps.add(app);
        }
        return apps;
    }
}
