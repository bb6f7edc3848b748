package presenterjob;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;

import contract.DisguiseLockView;
import ora.lib.applock.ui.presenter.DisguiseLockPresenter;

/**
 * First-time setup of the disguise lock: records that it has been set up, so later starts load
 * the disguise states directly. Yields whether setup was done (false without a view).
 */
public final class DisguiseInitCallable implements Callable<Boolean> {
    public final DisguiseLockPresenter presenter;

    public DisguiseInitCallable(DisguiseLockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Boolean call() {
        Object view = presenter.view;
        if (!(view instanceof DisguiseLockView)) {
            return Boolean.FALSE;
        }
        Context context = ((DisguiseLockView) view).getContext();
        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        if (prefs != null) {
            prefs.edit().putBoolean("is_disguise_lock_inited", true).apply();
        }
        return Boolean.TRUE;
    }
}
