package tasks;

import android.view.View;

import java.util.ArrayList;

import contract.ManageTabPresenter;
import manager.TabManager;
import model.TabInfo;
import ora.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;

/** The "Undo" action after one tab was closed: reopens the most recently closed tab. */
public final class UndoCloseTabListener implements View.OnClickListener {
    public final WebBrowserManageTabActivity activity;

    public UndoCloseTabListener(WebBrowserManageTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TabManager tabManager = TabManager.getInstance(activity);
        TabInfo last = null;
        tabManager.lock.lock();
        try {
            ArrayList<TabInfo> closed = tabManager.closedTabs;
            if (!closed.isEmpty()) {
                last = closed.get(closed.size() - 1);
            }
        } finally {
            tabManager.lock.unlock();
        }
        Object presenter = activity.presenterDelegate.getPresenter();
        if (last != null && presenter instanceof ManageTabPresenter) {
            ((ManageTabPresenter) presenter).restoreTab(last);
        }
    }
}
