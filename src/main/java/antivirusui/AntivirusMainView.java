package antivirusui;

import scan.model.ScanResultSet;
import mvpview.MvpView;

/**
 * The antivirus screen as its presenter sees it.
 */
public interface AntivirusMainView extends MvpView {
    void showScanResult(ScanResultSet threatList);

    void refreshScanState();

    void updateThreatCount(int count);

    void showThreatCount(int count);

    void updateProgress(int progress);

    void onThreatsFound();

    void showRiskCount(int count);

    void showCheckedItemCount(int count);
}
