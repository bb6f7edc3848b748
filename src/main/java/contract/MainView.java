package contract;

import mvpview.MvpView;

/**
 * The main screen as its presenter sees it.
 */
public interface MainView extends MvpView {
    void onLicenseUpgraded();

    void onLicenseDowngraded();
}
