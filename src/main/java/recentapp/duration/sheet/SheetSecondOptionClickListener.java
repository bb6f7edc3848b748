/*
 * Routes a click by action code. Action 0 reports duration 3 to a DurationSheet. Action 1 flips an
 * app-lock popup's second switch, reports item 5 with the new checked state, and closes the popup.
 * Other codes open the system Wi-Fi settings from a Wi-Fi security activity.
 */
package recentapp.duration.sheet;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import ora.lib.applock.ui.view.AppLockPopupMenu;
import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

public final class SheetSecondOptionClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Picks the branch in onClick and, with it, the type the target must have.
     */
    public final int action;

    /**
     * The parameter named duration is stored as the action code.
     */
    public SheetSecondOptionClickListener(Object obj, int duration) {
        this.action = duration;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((DurationSheet) this.target).onDurationSelected(3);
                return;
            case 1:
                AppLockPopupMenu menu = (AppLockPopupMenu) this.target;
                // Toggling comes first, so the listener call below reads the already-inverted
                // checked state.
                menu.secondSwitchItem.setMenuChecked(!menu.secondSwitchItem.checkBox.isChecked());
                menu.listener.onMenuItemCheckedChanged(5, menu.secondSwitchItem.checkBox.isChecked());
                PopupWindow listPopupWindow = menu.popup.popupWindow;
                if (listPopupWindow != null) {
                    listPopupWindow.dismiss();
                }
                return;
            default:
                WifiSecurityMainActivity activity = (WifiSecurityMainActivity) this.target;
                Intent startWifiSetting = new Intent("android.settings.WIFI_SETTINGS");
                activity.startActivity(startWifiSetting);
        }
    }
}
