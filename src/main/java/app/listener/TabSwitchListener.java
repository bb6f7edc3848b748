/*
 * Switches the permission manager's ViewPager to this tab's page when the tab is clicked, using
 * the position captured at construction.
 */
package app.listener;

import android.view.View;

import ora.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;
import ora.lib.permissionmanager.ui.activity.TabIndicatorAdapter;

public final class TabSwitchListener implements View.OnClickListener {
    public final TabIndicatorAdapter host;
    public final int position;

    public TabSwitchListener(TabIndicatorAdapter tabIndicatorAdapter, int i) {
        this.host = tabIndicatorAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PermissionManagerMainActivity permissionManagerMainActivity = this.host.activity;
        // Clicking the tab that is already showing does nothing, so the pager is never asked to
        // move to its current page.
        if (permissionManagerMainActivity.viewPager.getCurrentItem() != this.position) {
            permissionManagerMainActivity.viewPager.setCurrentItem(this.position);
        }
    }
}
