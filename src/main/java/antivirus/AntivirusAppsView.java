package antivirus;

import ora.lib.common.avengine.model.ScanResult;
import mvpview.MvpView;

/**
 * The antivirus apps screen as its presenter sees it.
 */
public interface AntivirusAppsView extends MvpView {
    void showScanResult(ScanResult scanResult);
}
