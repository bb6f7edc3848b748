package actions;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import ora.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;

/**
 * The exit button of the speed test's exit confirmation: leaves the test page.
 */
public final class DialogClickAction implements DialogInterface.OnClickListener {
    public final NetworkSpeedTestMainActivity.ConfirmExitDialogFragment fragment;
    public final int kind;

    public DialogClickAction(NetworkSpeedTestMainActivity.ConfirmExitDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
