package actions;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The cancel button of a confirmation sheet: closes the sheet and changes nothing.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final DialogFragment dialog;

    public CancelClickListener(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
