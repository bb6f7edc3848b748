/*
 * Contract a presenter uses to drive an app list screen: loading, count and byte progress, the
 * list and app details.
 */
package ui.contract;

import android.content.Context;

import java.util.ArrayList;

import apputil.AppUtils.AppInfo;

import mvp.MvpView;

public interface ProgressView  extends MvpView {

    Context getContext();
    void showItems(ArrayList appList);
    void hideProgress();
    void showLoading();
    void updateProgress(int count, long bytes);
    void showAppInfo(AppInfo appInfo);
}
