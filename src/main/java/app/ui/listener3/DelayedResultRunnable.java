package app.ui.listener3;

import android.view.View;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

/**
 * Replaces the finished completion animation with the result icon and summary, fading them in
 * when withAnimation is set.
 */
public final class DelayedResultRunnable implements Runnable {
    public final VideoCompressingActivity activity;
    public final boolean withAnimation;

    public DelayedResultRunnable(VideoCompressingActivity activity, boolean withAnimation) {
        this.activity = activity;
        this.withAnimation = withAnimation;
    }

    @Override
    public void run() {
        activity.okayAnimView.setVisibility(View.GONE);
        activity.okIconView.setVisibility(View.VISIBLE);
        activity.resultSummaryView.setVisibility(View.VISIBLE);
        if (withAnimation) {
            activity.okIconView.setAlpha(0f);
            activity.okIconView.animate().alpha(1f).setDuration(300L);
        }
    }
}
