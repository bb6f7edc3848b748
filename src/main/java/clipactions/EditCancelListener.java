package clipactions;

import android.content.DialogInterface;

import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;

/**
 * Leaves the edit dialog of the clipboard's current text without a change.
 */
public final class EditCancelListener implements DialogInterface.OnClickListener {
    public final ClipboardManagerActivity.EditClipContentDialogFragment fragment;

    public EditCancelListener(ClipboardManagerActivity.EditClipContentDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.dismissAllowingStateLoss();
    }
}
