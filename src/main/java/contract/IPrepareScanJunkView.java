package contract;

import model.JunkFinderEntry;
import mvpview.MvpView;

/**
 * The screen as its presenter sees it.
 */
public interface IPrepareScanJunkView extends MvpView {
    String getBackAdPlacement();

    int getScanType();

    String getResultAdPlacement();

    void startScan();

    void onResumeAction();

    void startJunkScan(JunkFinderEntry junkFinderEntry);

    void onPermissionDenied();
}
