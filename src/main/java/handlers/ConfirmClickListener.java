package handlers;

import android.view.View;

import contract.ManageTabPresenter;
import ora.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;

/** The close button of the close-all-tabs sheet (kind 1): every tab is closed and the sheet goes. */
public final class ConfirmClickListener implements View.OnClickListener {

    public final WebBrowserManageTabActivity.CloseAllTabsDialog dialog;
    public final int kind;

    public ConfirmClickListener(WebBrowserManageTabActivity.CloseAllTabsDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        WebBrowserManageTabActivity activity = (WebBrowserManageTabActivity) dialog.getActivity();
        if (activity != null) {
            ((ManageTabPresenter) activity.presenterDelegate.getPresenter()).closeAllTabs();
        }
        dialog.dismiss();
    }
}
