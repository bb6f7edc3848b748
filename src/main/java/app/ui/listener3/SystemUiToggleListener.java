/*
 * A click listener for two activities. It toggles the video player's bars and fullscreen mode, or
 * opens the add-game screen from the game main activity.
 */
package app.ui.listener3;

import android.content.Intent;
import android.view.View;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.selmemex.ui.activity.AddGameActivity;
import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;
import ora.lib.videocompress.ui.activity.VideoPlayerActivity;
import logging.Logger;

/**
 * action 0 needs a VideoPlayerActivity, and any other action needs a SelmeMexMainActivity, or
 * the cast throws.
 */
public final class SystemUiToggleListener implements View.OnClickListener {
    /**
     * The field is typed as the shared base activity, and each action casts it down to the
     * subclass it needs.
     */
    public final AppBaseActivity activity;
    public final int action;

    public SystemUiToggleListener(AppBaseActivity appBaseActivity, int i) {
        this.action = i;
        this.activity = appBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) activity;
                // Hide the bars and enter fullscreen when they are visible, otherwise restore them
                if (videoPlayerActivity.titleBar.getAlpha() > 0.0f) {
                    // Each bar slides by its own measured height as it fades, the title bar up and
                    // the bottom view down, so each moves fully past its edge.
                    videoPlayerActivity.titleBar.animate().alpha(0.0f).translationY(-videoPlayerActivity.titleBar.getMeasuredHeight()).start();
                    videoPlayerActivity.bottomView.animate().alpha(0.0f).translationY(videoPlayerActivity.bottomView.getMeasuredHeight()).start();
                    // The system UI flags change in the same click as the fade, so the window
                    // state and the bars stay in step; a different value is applied when
                    // restoring.
                    videoPlayerActivity.getWindow().getDecorView().setSystemUiVisibility(5894);
                    return;
                }
                // Restoring resets translation to 0 and alpha to 1, which also undoes a hide that
                // was cut short mid-animation.
                videoPlayerActivity.titleBar.animate().alpha(1.0f).translationY(0.0f).start();
                videoPlayerActivity.bottomView.animate().alpha(1.0f).translationY(0.0f).start();
                videoPlayerActivity.getWindow().getDecorView().setSystemUiVisibility(5888);
                return;
            default:
                SelmeMexMainActivity selmeMexMainActivity = (SelmeMexMainActivity) activity;
                Logger logger = SelmeMexMainActivity.LOG;
                selmeMexMainActivity.startActivity(new Intent(selmeMexMainActivity, AddGameActivity.class));
                return;
        }
    }
}
