package ex;

import java.util.List;

import mvpview.MvpView;

import ora.lib.elvifen.model.FileInfo;

/** The big files screen as its presenter sees it. */
public interface ElviFenView extends MvpView {

    void onScanStarted();

    void onScanComplete(List<FileInfo> fileInfoList);

    void onDeleteConfirmed();

    void dismissConfirmDialog();
}
