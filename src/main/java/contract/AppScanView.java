package contract;

import ora.lib.common.avengine.model.ScanResult;
import ora.lib.main.ui.view.TaskCompleteAnimView;
import mvpview.MvpView;

/**
 * The screen as its presenter sees it.
 */
public interface AppScanView extends MvpView, hv.AntivirusAppsView, antivirus.AntivirusAppsView {
    void showUninstalledResult();

    void showNoVirusResult();

    void showScanResult(ScanResult scanResult);

    void showScanning();

    String getBackAdPlacement();

    String getResultAdPlacement();

    void onResumeAction();

    void onTaskComplete(TaskCompleteAnimView takeCompleteAnimView);
}
