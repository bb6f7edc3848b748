package screenshotcontract;

import android.content.Context;

import java.util.ArrayList;

import mvpview.MvpView;

/** The screenshot cleaner's main page as its presenter drives it. */
public interface MainViewContract extends MvpView {
    Context getContext();

    void showLoading();

    /** The screenshots found, grouped, and their total size in bytes. */
    void showScreenshotGroups(ArrayList groups, long totalSize);

    void showDeleteProgress(int total);

    void updateDeleteProgress(int done);

    void dismissDeleteProgress();
}
