package shredder.listener;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import java.util.Locale;

import ora.lib.fileshredder.ui.activity.ShredFileActivity;

/**
 * The animated value must be an Integer percentage from 0 to 100, or the cast in onAnimationUpdate
 * fails.
 */
public final class ShredProgressUpdateListener
        implements ValueAnimator.AnimatorUpdateListener {

    public final ShredFileActivity activity;
    public final int sourceTotal;
    public final int displayTotal;

    public ShredProgressUpdateListener(ShredFileActivity activity, int sourceTotal,
                                       int displayTotal) {
        this.activity = activity;
        this.sourceTotal = sourceTotal;
        this.displayTotal = displayTotal;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // Progress is a percentage.
        ShredFileActivity activity = this.activity;
        int progress = (int) animation.getAnimatedValue();
        // Every file is done by now, so the label shows the full count while the bar runs on.
        activity.tv_shredding_progress.setText(String.format(Locale.getDefault(), "%d/%d",
                sourceTotal, displayTotal));
        activity.v_progress.setProgress(progress, true);
    }
}
