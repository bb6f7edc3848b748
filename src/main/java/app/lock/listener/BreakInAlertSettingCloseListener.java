/*
 * Close button handler for the break-in alert settings screen: a click finishes that activity.
 */
package app.lock.listener;

import android.view.View;

import ora.lib.applock.ui.activity.BreakInAlertSettingActivity;

public final class BreakInAlertSettingCloseListener implements View.OnClickListener {
    public final BreakInAlertSettingActivity activity;

    public BreakInAlertSettingCloseListener(BreakInAlertSettingActivity breakInAlertSettingActivity) {
        this.activity = breakInAlertSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
