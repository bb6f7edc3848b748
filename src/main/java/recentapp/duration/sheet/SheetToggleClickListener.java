/*
 * Routes a click by action code. Action 0 reports duration 2 to a DurationSheet. Action 1 passes
 * the target and clicked view to a static method of b_2. Any other code flips an app-lock popup's
 * first switch, reports item 4 with its new state, and closes the popup.
 */
package recentapp.duration.sheet;

import android.view.View;
import android.widget.PopupWindow;

import ora.lib.applock.ui.view.AppLockPopupMenu;

public final class SheetToggleClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public SheetToggleClickListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((DurationSheet) this.target).onDurationSelected(2);
                return;
            case 1:
                io.bidmachine.rendering.internal.view.privacy.b_2.c(
                        (io.bidmachine.rendering.internal.view.privacy.b_2) this.target, view);
                return;
            default:
                AppLockPopupMenu menu = (AppLockPopupMenu) this.target;
                // Same toggle-then-report order as the second switch, but for the first switch and
                // item 4.
                menu.firstSwitchItem.setMenuChecked(!menu.firstSwitchItem.checkBox.isChecked());
                menu.listener.onMenuItemCheckedChanged(4, menu.firstSwitchItem.checkBox.isChecked());
                PopupWindow listPopupWindow = menu.popup.popupWindow;
                if (listPopupWindow != null) {
                    listPopupWindow.dismiss();
                }
        }
    }
}
