package contract;

import mvp.Presenter;

/**
 * What the break-in alerts screen asks of its presenter.
 */
public interface AlertListPresenter extends Presenter {
}
