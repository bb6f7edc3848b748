package hv;

import ora.lib.antivirus.model.RiskThreatData;
import ora.lib.antivirus.model.ThreatData;
import scan.model.ScanResultSet;

/** What the antivirus main screen asks of its presenter. */
public interface AntivirusMainContract {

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
}
