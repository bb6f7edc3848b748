/*
 * Replaces the video adapter's list with the given items and starts a delayed transition on the
 * list container first, so the change is animated.
 */
package app.ui.listener3;

import java.util.List;

import android.transition.TransitionManager;

import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;

public final class CompressRunnable implements Runnable {
    public final VideoCompressMainActivity activity;
    public final List videoInfos;

    public CompressRunnable(VideoCompressMainActivity activity, List list) {
        this.activity = activity;
        this.videoInfos = list;
    }

    @Override
    public final void run() {
        VideoCompressMainActivity videoCompressMainActivity = this.activity;
        // beginDelayedTransition must run before the data change, so the framework records the old
        // layout to animate from.
        TransitionManager.beginDelayedTransition(videoCompressMainActivity.listContainer, videoCompressMainActivity.listTransition);
        videoCompressMainActivity.videoAdapter.setVideos(this.videoInfos);
    }
}
