package antiviruscontract;

import ora.lib.antivirus.model.RiskThreatData;
import ora.lib.antivirus.model.ThreatData;
import ora.lib.main.ui.view.TaskCompleteAnimView;
import scan.model.ScanResultSet;
import mvpview.MvpView;

/**
 * The antivirus screen as its presenter sees it.
 */
public interface IAntivirusMainView extends MvpView {
    void setProcessScanProgress(int progress);

    void completeProcessScan(int flaw);

    void setVirusScanProgress(int progress);

    void completeVirusScan(int flaw);

    void setMalwareScanProgress(int progress);

    void completeMalwareScan(int flaw);

    void setFileScanProgress(int progress);

    void setScanProgress(int progress);

    void showVirusScanning();

    void showMalwareScanning();

    void showFileScanning();

    void startScanAnimation();

    void startProgressAnimation();

    void onResumeAction();

    void showScanResult(ScanResultSet threatList);

    void removeThreat(ThreatData threatData);

    void setDetectedDesc(String desc);

    void setDangerState(int type);

    void openDevelopmentSettings();

    void onTaskComplete(TaskCompleteAnimView taskCompleteAnimView);

    void setFileProgress(int successState);

    String getBackAdPlacement();

    String getResultAdPlacement();

    void uninstallThreat(RiskThreatData apkThreat);
}
