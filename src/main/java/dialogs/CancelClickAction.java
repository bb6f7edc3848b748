package dialogs;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/** Cancel of a dialog fragment: kind 1 closes the screen that shows it. */
public final class CancelClickAction implements DialogInterface.OnClickListener {

    public final Fragment fragment;
    public final int kind;

    public CancelClickAction(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
