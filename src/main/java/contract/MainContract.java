package contract;

import mvp.Presenter;

/**
 * What the main screen asks of its presenter.
 */
public interface MainContract extends Presenter {
    void startScan();
}
