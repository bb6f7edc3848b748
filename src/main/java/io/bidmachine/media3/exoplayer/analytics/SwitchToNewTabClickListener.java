package io.bidmachine.media3.exoplayer.analytics;

import android.view.View;

import ora.lib.securebrowser.ui.activity.WebBrowserActivity;

import model.TabInfo;

/** Switches the browser to the tab just opened in the background, from its message bar. */
public final class SwitchToNewTabClickListener implements View.OnClickListener {
    public final WebBrowserActivity activity;
    public final TabInfo tab;

    public SwitchToNewTabClickListener(WebBrowserActivity activity, TabInfo tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void onClick(View view) {
        activity.navigateToTab(tab.id, tab.url, null);
    }
}
