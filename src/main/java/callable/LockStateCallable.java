package callable;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import ora.lib.applock.ui.presenter.DisguiseLockPresenter;

/**
 * Reads, for the disguise lock screen, which apps are locked: their package names.
 */
public final class LockStateCallable implements Callable<ArrayList<String>> {
    public final DisguiseLockPresenter presenter;

    public LockStateCallable(DisguiseLockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ArrayList<String> call() {
        return presenter.manager.getLockedApps();
    }
}
