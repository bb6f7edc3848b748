/*
 * Keeps the disguise lock screen in step with its on/off toggle. The select and deselect title bar
 * buttons show only while disguise lock is on, and the label reads enabled or disabled. The panel
 * hides while the lock is on, the setting is saved to the app lock config, and an enable or
 * disable event is tracked.
 */
package app.lock.listener;

import android.view.View;
import android.widget.TextView;

import com.welvelix.common.ui.thinklist.ThinkToggleButton;

import ora.lib.applock.ui.activity.DisguiseLockActivity;

import storage.manager.ora.R;

public final class DisguiseToggleListener implements ThinkToggleButton.OnToggleChangedListener {

    public final DisguiseLockActivity activity;
    public final TextView label;
    public final View panel;

    public DisguiseToggleListener(DisguiseLockActivity activity, TextView label, View panel) {
        this.activity = activity;
        this.label = label;
        this.panel = panel;
    }

    @Override
    public final void onToggleChanged(ThinkToggleButton view, boolean isOn) {
        DisguiseLockActivity activity = this.activity;
        activity.selectAllButton.visible = isOn;
        activity.deselectAllButton.visible = isOn;
        // Refreshed after both visible flags change, so the title bar redraws with the new button
        // set.
        activity.titleBar.refresh();
        int textRes = isOn ? R.string.enabled : R.string.disabled;
        label.setText(textRes);
        // 8 is View.GONE and 0 is View.VISIBLE, so the panel leaves the layout while disguise is
        // on and returns when it is off.
        int visibility = isOn ? 8 : 0;
        panel.setVisibility(visibility);
        applockconfig.AppLockConfig.getInstance(activity).setDisguiseLockEnabled(isOn);
        if (isOn) {
            tracking.EventTracker.getInstance().track("enable_disguise_lock", null);
            return;
        }
        tracking.EventTracker.getInstance().track("disable_disguise_lock", null);
    }
}
