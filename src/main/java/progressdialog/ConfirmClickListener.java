package progressdialog;

import android.content.DialogInterface;

/**
 * The confirm button of a cancel-confirmation dialog: closes that dialog.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
