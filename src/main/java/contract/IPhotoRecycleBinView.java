package contract;

import java.util.ArrayList;
import ora.photo.ui.PhotoViewFragment;
import photomodel.RecycleBinPhotoGroup;
import mvpview.MvpView;

/**
 * The screen as its presenter sees it.
 */
public interface IPhotoRecycleBinView extends MvpView {
    void onRecycledPhotosLoaded(ArrayList<RecycleBinPhotoGroup> groups);

    void showDeleteProgressDialog(int countToDelete, String title);

    void updateDeleteProgress(int total);

    void onDeleteFinished();

    void showRestoreProgressDialog(int countToRestore, String title);

    void updateRestoreProgress(int total);

    void onRestoreFinished();

    PhotoViewFragment.PhotoSource getPhotoSource();
}
