package handlers;

import android.view.View;

import contract.ManageTabPresenter;
import ora.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;

/** The undo action after closing all tabs: the closed tabs come back. */
public final class UndoCloseTabsListener implements View.OnClickListener {

    public final WebBrowserManageTabActivity activity;

    public UndoCloseTabsListener(WebBrowserManageTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ((ManageTabPresenter) activity.presenterDelegate.getPresenter()).restoreAllTabs();
    }
}
