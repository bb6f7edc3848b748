package contract;

import mvp.Presenter;

/**
 * What the antivirus ignore list asks of its presenter.
 */
public interface IgnoreListPresenter extends Presenter {
}
