package contract;

import lockmodel.AppLockStateEvent;
import mvp.Presenter;

/**
 * What the screen asks of its presenter.
 */
public interface DisguiseLockContract extends Presenter, jw.DisguiseLockMvpPresenter {
    void loadDisguiseApps();

    void setLockState(AppLockStateEvent appLockStateEvent);

    void clearLockState(AppLockStateEvent appLockStateEvent);

    void loadLockStates();
}
