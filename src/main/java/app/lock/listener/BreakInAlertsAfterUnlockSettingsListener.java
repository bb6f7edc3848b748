/*
 * Title-bar button handler on the screen of break-in alerts shown after unlocking; a click opens
 * the break-in alert settings screen.
 */
package app.lock.listener;

import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.applock.ui.activity.BreakInAlertSettingActivity;
import ora.lib.applock.ui.activity.BreakInAlertsAfterUnlockActivity;

public final class BreakInAlertsAfterUnlockSettingsListener implements TitleBar.ButtonClickListener {
    public final BreakInAlertsAfterUnlockActivity activity;

    public BreakInAlertsAfterUnlockSettingsListener(BreakInAlertsAfterUnlockActivity breakInAlertsAfterUnlockActivity) {
        this.activity = breakInAlertsAfterUnlockActivity;
    }

    @Override
    public final void onClick(View view) {
        BreakInAlertsAfterUnlockActivity breakInAlertsAfterUnlockActivity = this.activity;
        // The settings screen opens on top, and this activity stays in the back stack, so Back
        // returns to it.
        breakInAlertsAfterUnlockActivity.startActivity(new Intent(breakInAlertsAfterUnlockActivity, BreakInAlertSettingActivity.class));
    }
}
