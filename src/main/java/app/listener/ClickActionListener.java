/*
 * One click listener reused for three targets, selected by a type code. Code 0 finishes an
 * AppPermissionsActivity. Code 1 clears the text of a ClearTextHandler's EditText and notifies the
 * handler. Any other code starts the junk-scan preparation screen from a DeviceStatusActivity and
 * logs the click. Each branch casts the target, so the target must match the class its code
 * expects.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import ei.ClearTextHandler;
import analytics.Analytics;
import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;
import ora.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import ora.lib.permissionmanager.ui.activity.AppPermissionsActivity;

public final class ClickActionListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ClickActionListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                int i2 = AppPermissionsActivity.DEFAULT_MODE;
                ((AppPermissionsActivity) obj).finish();
                return;
            case 1:
                ClearTextHandler clearTextHandler = (ClearTextHandler) obj;
                EditText editText = clearTextHandler.editText;
                // With no EditText, nothing happens and onTextCleared is not called.
                if (editText != null) {
                    Editable text = editText.getText();
                    // A null Editable skips the clear, but onTextCleared is still called.
                    if (text != null) {
                        text.clear();
                    }
                    clearTextHandler.onTextCleared();
                    return;
                }
                return;
            default:
                Context context = (DeviceStatusActivity) obj;
                int i3 = DeviceStatusActivity.DEFAULT_MODE;
                context.startActivity(new Intent(context, PrepareScanJunkActivity.class));
                Analytics.getInstance().sendEvent("click_clean_in_device_status", null);
                return;
        }
    }
}
