package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

import adapter.TabsAdapter;
import contract.ManageTabPresenter;
import manager.TabIdUtil;
import manager.TabManager;
import model.TabInfo;
import ora.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;

/**
 * The tab manage screen's tab list (target is the activity): a tapped tab becomes the current one
 * and the screen closes on it; a tab's close button closes that tab.
 */
public final class ManageTabListListener implements TabsAdapter.Listener {
    public final Object target;

    public ManageTabListListener(Object target) {
        this.target = target;
    }

    @Override
    public void onTabClicked(TabInfo tab) {
        WebBrowserManageTabActivity activity = (WebBrowserManageTabActivity) target;
        TabManager manager = TabManager.getInstance(activity);
        manager.lock.lock();
        try {
            manager.currentTab = tab;
            TabIdUtil.setCurrentTabId(activity, tab.id);
        } finally {
            manager.lock.unlock();
        }
        activity.finish();
    }

    @Override
    public void onTabClosed(TabInfo tab) {
        WebBrowserManageTabActivity activity = (WebBrowserManageTabActivity) target;
        ((ManageTabPresenter) activity.presenterDelegate.getPresenter()).closeTab(tab.id);
    }
}
