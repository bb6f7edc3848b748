package emptyfoldercontract;

import java.util.List;

import emptyfoldermodel.EmptyFolderInfo;

/** The empty folder scan screen: the running count and the folders found. */
public interface IEmptyFolderMainView extends EmptyFolderMainView {

    void onBeforeScan();

    void onFoundCount(int count);

    void onScanFinished(List<EmptyFolderInfo> emptyFolders);
}
