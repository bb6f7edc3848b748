/*
 * Handles a dialog click by kind. Kind 0 is the wrong-password-count picker: the clicked index
 * maps to a count from the break-in controller, the settings row shows that count's label, the
 * count is saved to the app_lock preferences with a change notice, and the dialog is dismissed.
 * Any other kind is the exact-alarm permission dialog: it opens the permission screen, skips the
 * next app-open ad and posts a follow-up task to run one minute later.
 */
package app.lock.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import applockconfig.AppLockConfig;

import ads.AdManager;

import breakincontrol.BreakInAlertController;

import com.applovin.impl.mediation.PermissionFollowUpOrReopenTabTask;
import com.facebook.appevents.ClearAppOpenSkipRunnable;
import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import common.Handlers;

import zn.ThinkTextItem;

import ora.lib.appdiary.ui.activity.AppDiaryActivity;
import ora.lib.applock.config.ConfigChangeController;
import ora.lib.applock.ui.activity.BreakInAlertSettingActivity;

import storage.manager.ora.R;

public final class ConfigDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the wrong-password-count branch; every other value takes the exact-alarm branch.
     */
    public final int kind;
    public final ThinkDialogFragment.HostedDialogFragment dialog;

    public ConfigDialogClickListener(ThinkDialogFragment.HostedDialogFragment baseFragment, int i) {
        this.kind = i;
        this.dialog = baseFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The count defaults to 1 and keeps that value when the clicked index is past the end of
        // the counts array; with 3 counts, index 3 yields 1.
        int i2 = 1;
        switch (this.kind) {
            case 0:
                BreakInAlertSettingActivity.WrongPasswordCountDialogFragment wrongPasswordCountDialogFragment = (BreakInAlertSettingActivity.WrongPasswordCountDialogFragment) this.dialog;
                BreakInAlertSettingActivity breakInAlertSettingActivity = (BreakInAlertSettingActivity) wrongPasswordCountDialogFragment.getActivity();
                // With no host activity nothing is shown or saved, but the dialog is still
                // dismissed.
                if (breakInAlertSettingActivity != null) {
                    int i3 = BreakInAlertSettingActivity.REQUEST_CODE;
                    BreakInAlertController controller = BreakInAlertController.getInstance(breakInAlertSettingActivity);
                    int[] iArr = controller.wrongPasswordCounts;
                    if (i < iArr.length) {
                        i2 = iArr[i];
                    }
                    ThinkTextItem thinkTextItem = breakInAlertSettingActivity.wrongPasswordCountItem;
                    // The labels come from a string array that must line up with
                    // wrongPasswordCounts index by index.
                    String[] entries = controller.context.getResources().getStringArray(R.array.wrong_password_entries_count);
                    int[] iArr2 = controller.wrongPasswordCounts;
                    // Position of the chosen count, falling back to the first entry
                    int index = 0;
                    for (int i4 = 0; i4 < iArr2.length; i4++) {
                        if (i2 == iArr2[i4]) {
                            index = i4;
                            break;
                        }
                    }
                    // With counts [3, 5, 10] and 5 chosen, the index is 1 and the second label is
                    // shown; a label array shorter than that shows the error text instead.
                    thinkTextItem.setValue(index < entries.length ? entries[index] : "Error:int[] ,string[] res don't match");
                    Context context = AppLockConfig.getInstance(breakInAlertSettingActivity).context;
                    SharedPreferences sharedPreferences = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
                    if (edit != null) {
                        // apply updates the in-memory preferences at once, so the change notice
                        // sent next follows the stored value.
                        edit.putInt("wrong_password_entries_count", i2);
                        edit.apply();
                        ConfigChangeController.notifyChanged(12, context);
                    }
                }
                wrongPasswordCountDialogFragment.dismissSafely(wrongPasswordCountDialogFragment.getActivity());
                return;
            default:
                FragmentActivity activity = ((AppDiaryActivity.ExactAlarmPermissionDialogFragment) this.dialog).getActivity();
                // The permission screen is launched from the dialog's activity.
                PermissionRequestAutoCloseActivity.launchForPermission(activity, "exact_alarm", 0);
                AdManager.getInstance();
                // The skip is set before the user leaves for the permission screen.
                AdManager.skipNextAppOpenAd();
                ClearAppOpenSkipRunnable target = new ClearAppOpenSkipRunnable();
                // After 60000 ms the posted task runs with the clear runnable and the Exact Alarm
                // label; nothing here cancels it if the user returns sooner.
                Handlers.MAIN.postDelayed(new PermissionFollowUpOrReopenTabTask(1, target, "Exact Alarm"), 60000);
                return;
        }
    }
}
