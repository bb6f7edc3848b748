/*
 * Dialog button handler that closes the SuggestOneSaleActivity hosting the exit dialog.
 */
package app.listener2;

import android.content.DialogInterface;

import ora.lib.main.ui.activity.SuggestOneSaleActivity;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public final SuggestOneSaleActivity.ExitOneSaleDialogFragment fragment;

    public FinishActivityClickListener(SuggestOneSaleActivity.ExitOneSaleDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The cast requires the fragment to still be attached to a SuggestOneSaleActivity when the
     * button is pressed.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((SuggestOneSaleActivity) fragment.getActivity()).finish();
    }
}
