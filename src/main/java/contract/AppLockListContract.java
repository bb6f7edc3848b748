package contract;

import java.util.HashSet;
import lockresult.AppLockActionResult;
import mvp.Presenter;

/**
 * What the screen asks of its presenter.
 */
public interface AppLockListContract extends Presenter {
    void handleActionResult(AppLockActionResult appLockActionResult);

    void loadApps();

    void addApps(HashSet set);
}
