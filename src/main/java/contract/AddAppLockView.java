package contract;

import mvpview.MvpView;

/**
 * The add-app-lock screen as its presenter sees it.
 */
public interface AddAppLockView extends MvpView {
}
