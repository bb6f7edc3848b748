/*
 * MVP view contract for a scan-and-clean screen: the presenter moves it through loading, scanning,
 * no-junk and clean-finished states, and pushes sizes, speed and app items into it.
 */
package app.scan.ui;

import android.content.Context;

import mvp.MvpView;

public interface MireRiaView extends MvpView {
    void setTotalSize(long size);

    void showCleanDialog();

    void setDownloadSpeed(long size);

    void showScanning();

    void setCleanEnabled(boolean enabled);

    Context getContext();

    void showCleanFinished();

    void setCleanedSize(long size);

    void showLoading();

    void showNoJunk();

    void showAppItem(String name, String packageName);

    void setJunkSize(long size);
}
