package contract;

import mvp.Presenter;

/**
 * What the antivirus apps screen asks of its presenter.
 */
public interface AppScanPresenter extends Presenter {
}
