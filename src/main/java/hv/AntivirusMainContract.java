package hv;

import antiviruscontract.IAntivirusMainPresenter;
import ora.lib.antivirus.model.RiskThreatData;
import ora.lib.antivirus.model.ThreatData;
import scan.model.ScanResultSet;

/**
 * What the antivirus main screen asks of its presenter; the screen's own names for the scan state
 * and the threat count lead to the presenter's.
 */
public interface AntivirusMainContract extends IAntivirusMainPresenter {

    void setCurrentRiskData(RiskThreatData data);

    void copyRiskThreatData(RiskThreatData data);

    void enableRealtimeMonitor(RiskThreatData data);

    void fixRiskThreat(RiskThreatData data);

    void saveRiskIssueCount(int size);

    void deleteThreatFile(ThreatData data);

    void onRiskDataReady(RiskThreatData data);

    boolean isScanning();

    boolean isScanFinished();

    void onThreatRemoved(ThreatData removedData);

    ScanResultSet getScanResult();

    void cancelScan();

    void startScan(boolean deepScan);

    void checkUninstalledThreat();

    @Override
    default boolean isScanCompleted() {
        return isScanFinished();
    }

    @Override
    default void onUninstallResult() {
        checkUninstalledThreat();
    }

    @Override
    default void setThreatCount(int count) {
        saveRiskIssueCount(count);
    }
}
