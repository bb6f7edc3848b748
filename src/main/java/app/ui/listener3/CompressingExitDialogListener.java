/*
 * Handles the positive button of the cancel-compression dialog. It asks the presenter to cancel
 * the running compression and then finishes the activity.
 */
package app.ui.listener3;

import android.content.DialogInterface;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class CompressingExitDialogListener implements DialogInterface.OnClickListener {
    public final VideoCompressingActivity activity;

    public CompressingExitDialogListener(VideoCompressingActivity videoCompressingActivity) {
        this.activity = videoCompressingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is not read, so any button wired to this listener performs the cancel.
        int defaultValue = VideoCompressingActivity.DEFAULT_VALUE;
        VideoCompressingActivity videoCompressingActivity = this.activity;
        videoCompressingActivity.presenterDelegate.getPresenter().cancelCompression();
        videoCompressingActivity.finish();
    }
}
