package contract;

import model.JunkFinderEntry;
import mvp.Presenter;

/**
 * What the junk scan preparation screen asks of its presenter.
 */
public interface IPrepareScanJunkPresenter extends Presenter {
    void startPrepareScan();

    JunkFinderEntry getJunkFinderEntry();
}
