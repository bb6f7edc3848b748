package option;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import ora.lib.applock.ui.activity.ChooseLockPatternActivity;

/**
 * The pattern choice of the lock type dialog: opens the pattern setup and closes the dialog.
 */
public final class PatternOptionListener implements View.OnClickListener {
    public final DialogFragment dialog;
    public final int kind;

    public PatternOptionListener(DialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = dialog.getActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, ChooseLockPatternActivity.class));
        dialog.dismissAllowingStateLoss();
    }
}
