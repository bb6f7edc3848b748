package hv;

import mvpview.MvpView;

/**
 * The app scan screen as its presenter drives it: an app that is gone shows the uninstalled
 * result, and an app just put on the ignore list shows as safe.
 */
public interface AntivirusAppsView extends MvpView {

    void showUninstalledResult();

    void showNoVirusResult();

    default void refreshIgnoreList() {
        showNoVirusResult();
    }

    default void showPackageNotInstalled() {
        showUninstalledResult();
    }
}
