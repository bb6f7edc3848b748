package emptyfolderlistener;

import android.animation.ValueAnimator;

import ora.lib.emptyfolder.ui.activity.CleanEmptyFolderActivity;

/** Counts the cleaned folders up on the clean screen as the animator runs. */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final CleanEmptyFolderActivity activity;

    public AnimationUpdateListener(CleanEmptyFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.mCleanedCountText.setText(String.valueOf(animation.getAnimatedValue()));
    }
}
