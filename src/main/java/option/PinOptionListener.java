package option;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import ora.lib.applock.ui.activity.ChooseLockPinActivity;

/**
 * The PIN choice of the lock type dialog: opens the PIN setup and closes the dialog.
 */
public final class PinOptionListener implements View.OnClickListener {
    public final DialogFragment dialog;
    public final int kind;

    public PinOptionListener(DialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = dialog.getActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, ChooseLockPinActivity.class));
        dialog.dismissAllowingStateLoss();
    }
}
