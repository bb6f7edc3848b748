package contract;

import mvp.Presenter;

/**
 * What the virus pattern update screen asks of its presenter.
 */
public interface PatternUpdatePresenter extends Presenter {
    void startUpdate();
}
