/*
 * Dispatches one click to one of several fixed actions chosen by the kind code given at
 * construction. The target is cast to the type that kind expects, so the two must match or onClick
 * throws ClassCastException. Kind 0 forwards the click to a title-bar button listener, kinds 1 and
 * 4 finish an activity, kind 3 completes a pending app update, kind 2 hands a callback and the
 * view to a helper, and any other kind opens the system location settings screen.
 */
package app.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import appupdate.AppUpdateController;

import com.welvelix.common.appupdate.FlexibleUpdateByGpDialogActivity;
import com.welvelix.common.ui.view.TitleBar;

import functions.NullaryFunction;
import ora.lib.elvifen.ui.activity.ElviFenMainActivity;
import ora.lib.toolbar.ui.activity.ToolbarSettingActivity;
import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * Fixes kind to 0 and keeps only the button listener as target, so a click just forwards the
     * clicked view to that listener.
     */
    public ActionClickListener(TitleBar.ButtonClickListener target, TitleBar.TitleButton item, int index) {
        kind = 0;
        this.target = target;
    }

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> ((TitleBar.ButtonClickListener) target).onButtonClick(view);
            case 1 -> ((ElviFenMainActivity) target).finish();
            case 2 -> {
                NullaryFunction onCancel = (NullaryFunction) target;
                io.bidmachine.rendering.internal.view.privacy.c_2.c(onCancel, view);
            }
            // Looks up the update controller from the fragment's context; requireContext throws
            // IllegalStateException if the fragment is no longer attached.
            case 3 -> AppUpdateController.getInstance(((FlexibleUpdateByGpDialogActivity.UpdateDialogFragment) target).requireContext()).completeUpdate();
            case 4 -> {
                Activity activity = (ToolbarSettingActivity) target;
                activity.finish();
            }
            // Any kind other than 0 to 4, for example 5, lands here, so the target must then be
            // the Wi-Fi security activity.
            default -> {
                WifiSecurityMainActivity activity = (WifiSecurityMainActivity) target;
                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }
    }
}
