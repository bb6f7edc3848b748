package dialog;

import androidx.fragment.app.DialogFragment;

/**
 * What a dialog shown from a browser tab keeps for closing: the dialog itself and the tag its tab
 * is to be told about once, when it closes.
 */
public final class DialogResultHelper {
    public final DialogFragment dialogFragment;

    /** Reported to the tab when the dialog closes, then cleared. */
    public String pendingTag;

    public DialogResultHelper(DialogFragment dialogFragment, String pendingTag) {
        this.dialogFragment = dialogFragment;
        this.pendingTag = pendingTag;
    }
}
