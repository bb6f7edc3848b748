package contract;

import java.util.ArrayList;
import java.util.List;
import ora.photo.ui.PhotoViewFragment;
import photo.recyclebin.PhotoGroup;
import mvpview.MvpView;

/**
 * The screen as its presenter sees it.
 */
public interface ISimilarPhotoMainView extends MvpView {
    void onResumeAction();

    void onPhotosLoaded(List<PhotoGroup> groups);

    void onPermissionDenied();

    void onScanStarted();

    void onScanProgress(int countInfected, int countScanned);

    int getScanType();

    String getResultAdPlacement();

    String getBackAdPlacement();

    void onScanStopped();

    void startScan();

    void updateDeleteProgress(int processedCount);

    void onCleanFinished(int cleanedCount, long sizeCleaned, ArrayList<PhotoGroup> photoGroups);

    void showCleanProgressDialog(int countToClean, String title);

    void onFindComplete(long totalSize, List<PhotoGroup> photoGroups);

    void refreshAdapter();

    PhotoViewFragment.PhotoSource getPhotoSource();
}
