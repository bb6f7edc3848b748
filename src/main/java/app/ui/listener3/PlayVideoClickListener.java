/*
 * Opens the video player on click and picks which file to play from the bound compression item and
 * video.
 */
package app.ui.listener3;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import results.VideoCompressItem;
import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoPlayerActivity;

public final class PlayVideoClickListener implements View.OnClickListener {
    public final VideoCompressItem item;
    public final VideoInfo videoInfo;

    public PlayVideoClickListener(VideoCompressItem videoCompressItem, VideoInfo videoInfo) {
        this.item = videoCompressItem;
        this.videoInfo = videoInfo;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view's context starts the activity.
        Context context = view.getContext();
        VideoCompressItem videoCompressItem = this.item;
        // With a compression item the compressed output path plays; with a null item the original
        // video's data path plays instead.
        String str = videoCompressItem == null ? this.videoInfo.data : videoCompressItem.outputPath;
        int i = VideoPlayerActivity.DEFAULT_VALUE;
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("vpa:path", str);
        context.startActivity(intent);
    }
}
