/*
 * A click listener shared by three screens, where the action code decides how the target is cast
 * and what happens. Action 0 reports duration 1 to a DurationSheet. Action 1 sends menu item 3 to
 * an app-lock popup's listener and then closes the popup. Any other code opens the system Wi-Fi
 * settings from a Wi-Fi security activity.
 */
package recentapp.duration.sheet;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import ora.lib.applock.ui.view.AppLockPopupMenu;
import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

public final class SheetOptionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Its runtime type must match the action code, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;

    public SheetOptionClickListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((DurationSheet) this.target).onDurationSelected(1);
                return;
            case 1:
                AppLockPopupMenu menu = (AppLockPopupMenu) this.target;
                menu.listener.onMenuItemClick(3);
                PopupWindow listPopupWindow = menu.popup.popupWindow;
                // The popup window may be null; then only the item callback runs.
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
