/*
 * Handles the positive button of one of two dialogs, chosen by kind and matched to the owner's
 * real type. Kind 0 expects the usage-access dialog on the app lock main screen: it requests usage
 * access and flags the activity to pass the lock at its next stop. Any other kind expects the
 * antivirus disable-monitor dialog and turns real-time monitoring off in the "antivirus"
 * preferences.
 */
package app.lock.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import ora.lib.applock.ui.activity.AppLockMainActivity;
import ora.lib.applock.ui.activity.AppLockSecureBaseActivity;

public final class DialogPositiveActionListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final com.welvelix.common.ui.dialog.c_2.c_3 owner;

    public DialogPositiveActionListener(com.welvelix.common.ui.dialog.c_2.c_3 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        com.welvelix.common.ui.dialog.c_2.c_3 owner = this.owner;

        switch (kind) {
            case 0:
            {
                AppLockSecureBaseActivity activity =
                        (AppLockMainActivity) ((AppLockMainActivity.GrantUsageAccessDialogFragment) owner).getActivity();

                // getActivity returns null once the fragment is detached, so in that case neither
                // the request nor the flag happens.
                if (activity != null) {
                    permission.AccessPermissionHelper.requestUsageAccess(activity);
                    activity.passLockForNextStop = true;
                }
                break;
            }
            default:
            {
                antivirus.DisableMonitorDialogFragment dialogFragment = (antivirus.DisableMonitorDialogFragment) owner;

                SharedPreferences prefs =
                        dialogFragment.getContext().getSharedPreferences("antivirus", Context.MODE_PRIVATE);

                SharedPreferences.Editor editor =
                        (prefs == null) ? null : prefs.edit();

                // Always writes false, so this branch can only disable monitoring, never enable
                // it.
                if (editor != null) {
                    editor.putBoolean("is_realtime_monitor_enabled", false);
                    editor.apply();
                }
                break;
            }
        }
    }
}
