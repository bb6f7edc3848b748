package presenterjob;

import android.content.ContentValues;

import lockcore.AppLockManager;
import lockmodel.AppLockStateEvent;
import ora.lib.applock.ui.presenter.DisguiseLockPresenter;

/** Stores whether one locked app shows the disguise screen, then reloads the disguise list. */
public final class SetLockStateRunnable implements Runnable {
    public final DisguiseLockPresenter presenter;
    public final AppLockStateEvent event;

    public SetLockStateRunnable(DisguiseLockPresenter presenter, AppLockStateEvent event) {
        this.presenter = presenter;
        this.event = event;
    }

    @Override
    public void run() {
        AppLockManager manager = presenter.manager;
        if (manager == null || event == null || event.packageName == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("disguise_lock", event.locked ? 1 : 0);
        manager.databaseHelper.openHelper.getWritableDatabase()
                .update("locked_app", values, "package_name = ?", new String[]{event.packageName});
        if (presenter.handler != null) {
            presenter.handler.post(presenter::loadLockStates);
        }
    }
}
