package presenterjob;

import android.content.ContentValues;

import java.util.concurrent.Callable;

import ora.lib.applock.ui.presenter.DisguiseLockPresenter;

/**
 * First-time setup of the disguise lock: disguises the lock screen of every locked app. Yields how
 * many apps that covered; the consumer then records the setup and shows them.
 */
public final class DisguiseInitCallable implements Callable<Integer> {
    public final DisguiseLockPresenter presenter;

    public DisguiseInitCallable(DisguiseLockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Integer call() {
        ContentValues values = new ContentValues();
        values.put("disguise_lock", 1);
        return presenter.manager.databaseHelper.openHelper.getWritableDatabase().update("locked_app", values, null, null);
    }
}
