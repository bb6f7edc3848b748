package mainlistener;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Takes over the OK button of the developer password dialog once it shows, so a wrong entry
 * keeps the dialog open. No password is known to this build, so every entry is refused.
 */
public final class EditDialogShowListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final EditText inputBox;
    public final DialogFragment fragment;

    public EditDialogShowListener(AlertDialog dialog, EditText inputBox, DialogFragment fragment) {
        this.dialog = dialog;
        this.inputBox = inputBox;
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        Button okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        okButton.setOnClickListener(v -> {
            inputBox.setText(null);
            inputBox.setError("Wrong password");
        });
    }
}
