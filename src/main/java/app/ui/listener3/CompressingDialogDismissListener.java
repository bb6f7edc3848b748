/*
 * Clears the activity's cancelDialog field whenever the cancel-compression dialog is dismissed,
 * whichever way it closes. The field therefore refers to a dialog only while one is open.
 */
package app.ui.listener3;

import android.content.DialogInterface;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class CompressingDialogDismissListener implements DialogInterface.OnDismissListener {
    public final VideoCompressingActivity activity;

    public CompressingDialogDismissListener(VideoCompressingActivity videoCompressingActivity) {
        this.activity = videoCompressingActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.cancelDialog = null;
    }
}
