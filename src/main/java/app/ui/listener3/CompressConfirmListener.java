/*
 * Replays a deferred video row click from a dialog button. It forwards the stored video and its
 * position to the adapter's onItemClicked, the same call CompressItemClickListener makes when no
 * confirmation is needed.
 */
package app.ui.listener3;

import android.content.DialogInterface;

import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;

public final class CompressConfirmListener implements DialogInterface.OnClickListener {
    public final VideoCompressMainActivity.VideoAdapter holder;
    public final VideoInfo videoInfo;
    public final int position;

    public CompressConfirmListener(VideoCompressMainActivity.VideoAdapter holder, VideoInfo videoInfo, int i) {
        this.holder = holder;
        this.videoInfo = videoInfo;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.holder.onItemClicked(this.videoInfo, this.position);
    }
}
