package io.bidmachine.ads.networks.gam;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import contract.BrowserPresenter;

import ora.lib.securebrowser.ui.activity.WebBrowserActivity;

/** Refreshes the browser's tabs on return from the tab manage screen, where tabs may have changed. */
public final class ManageTabsResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Object a;

    public ManageTabsResultCallback(Object a) {
        this.a = a;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ((BrowserPresenter) ((WebBrowserActivity) a).presenterDelegate.getPresenter()).refreshTabs(null);
    }
}
