package antiviruscontract;

import ora.lib.antivirus.model.RiskThreatData;
import ora.lib.antivirus.model.ThreatData;
import ora.lib.main.ui.view.TaskCompleteAnimView;
import scan.model.ScanResultSet;
import mvpview.MvpView;

/**
 * The antivirus screen as its presenter sees it; the names the presenter and the scan's runnables
 * use lead to the screen's own.
 */
public interface IAntivirusMainView extends MvpView, hv.AntivirusMainView, antivirusui.AntivirusMainView {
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

    @Override
    default void onThreatChanged(ThreatData data) {
        removeThreat(data);
    }

    @Override
    default void showRiskData(RiskThreatData data) {
        setDetectedDesc(data.title);
    }

    @Override
    default void refreshRiskView() {
    }

    @Override
    default void refreshScanState() {
        startScanAnimation();
    }

    @Override
    default void showCheckedItemCount(int count) {
        setProcessScanProgress(count);
    }

    @Override
    default void updateProgress(int progress) {
        setScanProgress(progress);
    }

    @Override
    default void showThreatCount(int count) {
        setVirusScanProgress(count);
    }

    @Override
    default void showRiskCount(int count) {
        setDangerState(count);
    }

    @Override
    default void onThreatsFound() {
        showVirusScanning();
    }

    @Override
    default void updateThreatCount(int count) {
        completeProcessScan(count);
        completeVirusScan(count);
    }
}
