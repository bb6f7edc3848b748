package clicklistener;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The close button of a dialog: cancels it, as a back press would.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final DialogFragment fragment;
    public final int kind;

    public CloseClickListener(DialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
