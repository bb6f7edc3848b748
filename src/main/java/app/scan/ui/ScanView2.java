/*
 * View contract exposing scanning, cleaning and selection queries plus list, result, empty-state
 * and progress updates.
 */
package app.scan.ui;

public interface ScanView2 extends presenter.JalriViaSelectPresenter {
    boolean isScanning();
    void showScanResult();
    boolean isCleaning();
    boolean isSelectionEnabled();
    void hideProgress();
    void refreshList();
    void showEmptyState();
}
