package clipactions;

import android.content.DialogInterface;
import android.widget.EditText;

import clipboard.view.ClipContentView;
import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;

/**
 * Applies the edited text of the clipboard's current clip.
 */
public final class EditApplyListener implements DialogInterface.OnClickListener {
    public final ClipboardManagerActivity.EditClipContentDialogFragment fragment;
    public final EditText editText;

    public EditApplyListener(ClipboardManagerActivity.EditClipContentDialogFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClipboardManagerActivity activity = fragment.getHostActivity();
        if (activity == null || activity.currentClip == null) {
            return;
        }
        ClipContentView presenter = activity.presenterDelegate.getPresenter();
        if (presenter != null) {
            presenter.renameContent(activity.currentClip, editText.getText().toString());
        }
    }
}
