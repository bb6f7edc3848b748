package callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import ads.AdManager;
import ora.lib.common.ui.activity.BindNotificationDialogActivity;

/**
 * Opens the notification access settings; the dialog checks the result when it resumes.
 */
public final class GrantClickListener implements DialogInterface.OnClickListener {
    public final BindNotificationDialogActivity.BindNotificationDialogFragment fragment;
    public final int kind;

    public GrantClickListener(BindNotificationDialogActivity.BindNotificationDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        AdManager.skipNextAppOpenAd();
        fragment.pendingGrantCheck = true;
    }
}
