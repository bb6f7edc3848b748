package photoprivacy;

import android.content.DialogInterface;

/** Closes the remove-location confirmation without doing anything else. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
