package contract;

import mvp.Presenter;

/**
 * What the screen asks of its presenter.
 */
public interface AddGamePresenter extends Presenter {

}
