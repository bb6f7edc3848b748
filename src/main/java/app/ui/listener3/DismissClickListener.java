/*
 * A dialog button listener with no action of its own. It is used for the cancel button of the
 * compress-again hint.
 */
package app.ui.listener3;

import android.content.DialogInterface;

import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultValue = VideoCompressMainActivity.VideoAdapter.DEFAULT_VALUE;
    }
}
