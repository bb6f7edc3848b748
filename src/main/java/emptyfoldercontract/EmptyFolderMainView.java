package emptyfoldercontract;

import java.util.List;

import emptyfoldermodel.EmptyFolderInfo;

import mvpview.MvpView;

/** The empty folder scan screen as its presenter sees it: the running count and the folders found. */
public interface EmptyFolderMainView extends MvpView {

    void onBeforeScan();

    void onFoundCount(int count);

    void onScanFinished(List<EmptyFolderInfo> emptyFolders);
}
