package antiviruscontract;

import scan.model.ScanResultSet;
import mvp.Presenter;

/**
 * What the antivirus screen asks of its presenter.
 */
public interface IAntivirusMainPresenter extends Presenter {
    boolean isScanning();

    ScanResultSet getScanResult();

    void startScan(boolean deepScan);

    boolean isScanCompleted();

    void onUninstallResult();

    void setThreatCount(int count);
}
