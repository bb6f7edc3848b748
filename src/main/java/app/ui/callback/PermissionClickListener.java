/*
 * Handles clicks by kind. Kinds 0, 1 and 2, and any value other than 3, each finish their own
 * activity. Kind 3 drives the notification permission prompt from a dialog.
 */
package app.ui.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import ora.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;
import ora.lib.battery.ui.activity.BatteryInfoMainActivity;
import ora.lib.main.ui.activity.BaseMainActivity;
import ora.lib.whatsappcleaner.ui.activity.RecycledFilePreviewActivity;
import ora.lib.widget.activity.WidgetFunctionActivity;

public final class PermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PermissionClickListener(Object o, int k) {
        target = o;
        kind = k;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                final RealtimeVirusDetectedActivity activity =
                        (RealtimeVirusDetectedActivity)target;
                activity.finish();
                break;
            case 1:
                final RecycledFilePreviewActivity activity2 =
                        (RecycledFilePreviewActivity)target;
                activity2.finish();
                break;
            case 2:
                final WidgetFunctionActivity activity3 = (WidgetFunctionActivity)target;
                activity3.finish();
                break;
            case 3:
                final BaseMainActivity.PostNotificationDialog pdlg =
                        (BaseMainActivity.PostNotificationDialog)target;
                // The dialog may already be detached; then getActivity is null and the click does
                // nothing, not even closing the dialog.
                final FragmentActivity a0 = pdlg.getActivity();
                if (a0 != null) {
                    final SharedPreferences sharedPreferences =
                            a0.getSharedPreferences("main", Context.MODE_PRIVATE);
                    int n;
                    // A missing preferences file counts as zero earlier requests.
                    if (sharedPreferences == null) {
                        n = 0;
                    } else {
                        n = sharedPreferences.getInt("request_post_notifications_times", 0);
                    }
                    // The system prompt is used only on API 33 or later, and only for the first
                    // request. With n at 0 it asks and stores 1. A second click reads 1 and opens
                    // the permission guide instead, just as any click below API 33 does.
                    if (Build.VERSION.SDK_INT >= 33 && n < 1) {
                        a0.requestPermissions(
                                new String[]{"android.permission.POST_NOTIFICATIONS"}, 258);
                        // The count is saved right after asking, so this code does not show the
                        // prompt again even if the user dismisses it.
                        ++n;
                        final SharedPreferences editPreferences =
                                a0.getSharedPreferences("main", Context.MODE_PRIVATE);
                        final SharedPreferences.Editor sharedPreferencesEditor =
                                editPreferences == null ? null : editPreferences.edit();
                        if (sharedPreferencesEditor != null) {
                            sharedPreferencesEditor.putInt("request_post_notifications_times", n);
                            // apply writes to disk in the background but updates the in-memory
                            // value at once, so a quick second click already reads 1.
                            sharedPreferencesEditor.apply();
                        }
                    } else {
                        // Uses the same request code, 258, as the system prompt.
                        PermissionRequestAutoCloseActivity.launchForPermission(
                                a0, "enable_notification", 258);
                    }
                    // Closes the dialog after either path.
                    pdlg.close(a0);
                }
                break;
            default:
                final BatteryInfoMainActivity a2 = (BatteryInfoMainActivity)target;
                a2.finish();
                break;
        }
    }
}
