package bigfilescontract;

import java.util.List;
import ora.lib.elvifen.model.FileInfo;
import mvpview.MvpView;

/**
 * The big files screen as its presenter sees it.
 */
public interface ElviFenViewContract extends MvpView, ex.ElviFenView {
    void onPermissionDenied();

    String getBackAdPlacement();

    String getResultAdPlacement();

    void onResumeAction();

    void onScanStarted();

    void onScanComplete(List<FileInfo> fileInfoList);

    int getScanType();

    void startScan();

    void onDeleteConfirmed();

    void dismissConfirmDialog();
}
