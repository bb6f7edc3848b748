package screenshotcontract;

import android.content.Context;

import java.util.List;

import mvpview.MvpView;
import screenshotgroup.ScreenshotGroupState;

/** The screenshot recycle bin page as its presenter drives it. */
public interface RecycleBinViewContract extends MvpView {
    Context getContext();

    void showRecycleBinItems(List<ScreenshotGroupState> groups);

    void showRestoreProgress(int total);

    void updateRestoreProgress(int done);

    void dismissRestoreProgress(int restoredCount);

    void showDeleteProgress(int total);

    void updateDeleteProgress(int done);

    void dismissDeleteProgress();
}
