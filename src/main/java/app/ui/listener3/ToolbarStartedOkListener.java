package app.ui.listener3;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * OK of the notice that the toolbar has been started: closes the notice.
 */
public final class ToolbarStartedOkListener implements DialogInterface.OnClickListener {
    public final DialogFragment fragment;
    public final int kind;

    public ToolbarStartedOkListener(DialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.dismissAllowingStateLoss();
    }
}
