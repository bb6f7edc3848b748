/*
 * Handles a click on a video row. It forwards the click to the adapter, except the first time a
 * confirmable video is tapped while nothing is compressing. In that case it shows a hint dialog
 * whose yes button performs the forward through CompressConfirmListener.
 */
package app.ui.listener3;

import android.view.View;

import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;

import storage.manager.ora.R;

public final class CompressItemClickListener implements View.OnClickListener {
    public final VideoCompressMainActivity.VideoAdapter holder;
    public final boolean showConfirmDialog;
    public final boolean isCompressing;
    public final VideoInfo videoInfo;
    public final int position;

    public CompressItemClickListener(VideoCompressMainActivity.VideoAdapter holder, boolean showConfirmDialog, boolean isCompressing, VideoInfo videoInfo, int i) {
        this.holder = holder;
        this.showConfirmDialog = showConfirmDialog;
        this.isCompressing = isCompressing;
        this.videoInfo = videoInfo;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        VideoCompressMainActivity.VideoAdapter holder = this.holder;
        holder.getClass();
        boolean showConfirmDialog = this.showConfirmDialog;
        VideoInfo videoInfo = this.videoInfo;
        int i = this.position;
        // The hint can appear only when confirmation was requested and no compression is running.
        // Otherwise the click goes straight through.
        if (showConfirmDialog && !this.isCompressing) {
            VideoCompressMainActivity videoCompressMainActivity = holder.activity;
            // againHintShown lives on the activity, so the hint appears at most once per activity
            // instance across all rows. The flag is set before the dialog is shown, so answering
            // cancel still counts as shown.
            if (!videoCompressMainActivity.againHintShown) {
                videoCompressMainActivity.againHintShown = true;
                com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(videoCompressMainActivity);
                builder.c(R.string.video_compress_again_hint);
                builder.d(io.bidmachine.R.string.cancel, new DismissClickListener());
                builder.e(io.bidmachine.R.string.yes, new CompressConfirmListener(holder, videoInfo, i), true);
                builder.a().show();
                // Returning here defers the click. Without it, the item would be processed before
                // the user answered.
                return;
            }
        }
        holder.onItemClicked(videoInfo, i);
    }
}
