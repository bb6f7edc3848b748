/*
 * Serves two dialog roles through one class. Mode 0 stores the clicked item index into the
 * one-element int array given as target. Any other mode finishes the activity hosting the target
 * dialog fragment.
 */
package dialogs;

import android.content.DialogInterface;

import ora.lib.main.ui.activity.ChristmasSaleActivity;

public final class ChristmasSaleDialogClickListener implements DialogInterface.OnClickListener {

    public final int which;

    public final Object target;

    public ChristmasSaleDialogClickListener(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Switches on the stored mode field, not on the clicked index, which is the shadowing
        // parameter.
        switch (this.which) {
            case 0:
                ((int[]) target)[0] = which;
                break;
            default:
                ((ChristmasSaleActivity) ((ChristmasSaleActivity.ExitDiscountDialogFragment) target).getActivity()).finish();
                break;
        }
    }
}
