package jw;

import java.util.List;
import java.util.Set;

import fw.LockableApp;

/** The first-use app lock screen as its presenter drives it. */
public interface InitAppLockMvpView extends mvpview.MvpView {

    /** Shows the installed apps, with the suggested ones selected. */
    void showAppList(List<LockableApp> apps, Set<LockableApp> selectedApps);

    void disableEnableButton();
}
