package contract;

import java.util.HashSet;
import mvp.Presenter;

/**
 * What the screen asks of its presenter.
 */
public interface AddAppLockContract extends Presenter {
    void loadApps();

    void addApps(HashSet set);
}
