/*
 * A click listener whose action number selects the target type. The actions toggle play and pause
 * for the video player, advance the PIN setup, close the widget guide, or hide a photo detail
 * panel. A target of the wrong type for its action throws ClassCastException.
 */
package app.ui.listener3;

import android.view.View;

import logging.Logger;
import ora.lib.applock.ui.activity.ChooseLockPinActivity;
import ora.lib.videocompress.ui.activity.VideoPlayerActivity;
import ora.lib.widget.activity.WidgetManualGuideActivity;
import ora.photo.ui.PhotoViewFragment;

public final class PlaybackControlListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public PlaybackControlListener(Object target, int i) {
        this.action = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) target;
                // Restart from the beginning when playback has ended
                if (videoPlayerActivity.player.getPlaybackState() == 4) {
                    videoPlayerActivity.player.seekTo(0L);
                }
                androidx.media3.exoplayer.ExoPlayer player = videoPlayerActivity.player;
                // Inverting play-when-ready lets one button both pause and resume; after an ended
                // state, the seek above makes the resume start at 0.
                player.setPlayWhenReady(!player.getPlayWhenReady());
                return;
            case 1:
                ChooseLockPinActivity chooseLockPinActivity = (ChooseLockPinActivity) target;
                Logger logger = ChooseLockPinActivity.logger;
                // The step is delegated entirely to onNextClick.
                chooseLockPinActivity.onNextClick();
                return;
            case 2:
                WidgetManualGuideActivity widgetManualGuideActivity = (WidgetManualGuideActivity) target;
                int value = WidgetManualGuideActivity.DEFAULT_VALUE;
                widgetManualGuideActivity.finish();
                return;
            // Any action from 3 up hides the fragment's detail view with GONE, so the view also
            // gives up its layout space.
            default:
                ((PhotoViewFragment) target).detailView.setVisibility(View.GONE);
                return;
        }
    }
}
