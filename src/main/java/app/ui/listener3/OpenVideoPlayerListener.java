/*
 * Opens the video player for the bound video by passing its data path in the "vpa:path" extra,
 * with the preview activity as the context that starts it.
 */
package app.ui.listener3;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import logging.Logger;
import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import ora.lib.videocompress.ui.activity.VideoPlayerActivity;

public final class OpenVideoPlayerListener implements View.OnClickListener {
    public final VideoCompressPreviewActivity activity;
    public final VideoInfo videoInfo;

    public OpenVideoPlayerListener(VideoCompressPreviewActivity videoCompressPreviewActivity, VideoInfo videoInfo) {
        this.activity = videoCompressPreviewActivity;
        this.videoInfo = videoInfo;
    }

    @Override
    public final void onClick(View view) {
        Logger logger = VideoCompressPreviewActivity.logger;
        // data is the value the player receives as its path extra.
        String data = this.videoInfo.data;
        int value = VideoPlayerActivity.DEFAULT_VALUE;
        // The activity itself serves as the Context, so the launch needs no new-task flag.
        Context context = this.activity;
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("vpa:path", data);
        context.startActivity(intent);
    }
}
