package actions;

import android.view.View;

import ora.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;

/**
 * Brings the current tab into view once the tab list has laid out, then shows the list.
 */
public final class ScrollToTabRunnable implements Runnable {
    public final WebBrowserManageTabActivity activity;
    public final int position;

    public ScrollToTabRunnable(WebBrowserManageTabActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.tabList.scrollToPosition(position);
        activity.tabList.setVisibility(View.VISIBLE);
    }
}
