package hv;

import mvpview.MvpView;

/** The app scan screen as its presenter drives it. */
public interface AntivirusAppsView extends MvpView {

    void refreshIgnoreList();

    void showPackageNotInstalled();
}
