/*
 * When run, schedules a DelayedResultRunnable for the activity on its main handler 500 ms later
 * and passes along whether the result should be shown with animation.
 */
package app.ui.listener3;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class DelayedPostRunnable implements Runnable {
    public final VideoCompressingActivity activity;
    public final boolean withAnimation;

    public DelayedPostRunnable(VideoCompressingActivity videoCompressingActivity, boolean z) {
        this.activity = videoCompressingActivity;
        this.withAnimation = z;
    }

    @Override
    public final void run() {
        VideoCompressingActivity videoCompressingActivity = this.activity;
        videoCompressingActivity.mainHandler.postDelayed(new DelayedResultRunnable(videoCompressingActivity, this.withAnimation), 500L);
    }
}
