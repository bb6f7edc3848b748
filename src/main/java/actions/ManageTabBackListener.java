package actions;

import android.view.View;

import ora.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;

/**
 * The back button of the tab manager: closes it and returns to the browser.
 */
public final class ManageTabBackListener implements View.OnClickListener {
    public final WebBrowserManageTabActivity activity;

    public ManageTabBackListener(WebBrowserManageTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
