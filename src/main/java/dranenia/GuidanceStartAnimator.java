/*
 * First stage of the swipe tutorial. When run, it animates the keep side of the screen with the
 * card. Its end listener then swaps the guidance icon and text to the delete version and schedules
 * GuidanceCompleteAnimator. The later listeners and animator read their views and activity from
 * this object, so it serves as the state shared by the whole chain.
 */
package dranenia;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ora.lib.swipeclean.ui.activity.SwipeCleanOperationActivity;

// Plays the first guidance step: the card swings to the right.
public final class GuidanceStartAnimator implements Runnable {
    public final SwipeCleanOperationActivity activity;
    /**
     * Moves with the card in this stage, then is hidden and reused as the hint view of the second
     * stage.
     */
    public final View guidanceView;
    public final ImageView guidanceIcon;
    public final TextView guidanceText;
    /**
     * Later serves as the target of the delayed post and as the overlay that GuidanceEndListener
     * hides.
     */
    public final View guidanceContainer;

    public GuidanceStartAnimator(SwipeCleanOperationActivity activity, View guidanceView, ImageView guidanceIcon, TextView guidanceText, View guidanceContainer) {
        this.activity = activity;
        this.guidanceView = guidanceView;
        this.guidanceIcon = guidanceIcon;
        this.guidanceText = guidanceText;
        this.guidanceContainer = guidanceContainer;
    }

    @Override
    public final void run() {
        SwipeCleanOperationActivity activity = this.activity;
        Property<View, Float> alpha = View.ALPHA;

        // The delete icon blinks 1→0→1 while the keep icon pulses to 110% and back.
        ObjectAnimator normalImageAlpha = ObjectAnimator.ofFloat(activity.deleteIcon, alpha, 1f, 0f, 1f);
        ObjectAnimator thanosImageScaleX = ObjectAnimator.ofFloat(activity.keepIcon, View.SCALE_X, 1f, 1.1f, 1f);
        ObjectAnimator thanosImageScaleY = ObjectAnimator.ofFloat(activity.keepIcon, View.SCALE_Y, 1f, 1.1f, 1f);

        ObjectAnimator thanosTextAlpha = ObjectAnimator.ofFloat(activity.keepHint, alpha, 0f, 1f, 0f);
        // Positive offsets move the card 300 px right and 100 px down and tilt it 10 degrees
        // clockwise, then return it to 0. This is the mirror of the second stage.
        ObjectAnimator thanosTextRight = ObjectAnimator.ofFloat(activity.photoCard, View.TRANSLATION_X, 0f, 300f, 0f);
        ObjectAnimator thanosTextRightDown = ObjectAnimator.ofFloat(activity.photoCard, View.TRANSLATION_Y, 0f, 100f, 0f);
        ObjectAnimator thanosTextRightRotate = ObjectAnimator.ofFloat(activity.photoCard, View.ROTATION, 0f, 10f, 0f);

        // The guidance view follows the card's path exactly.
        ObjectAnimator guidanceTextRight = ObjectAnimator.ofFloat(this.guidanceView, View.TRANSLATION_X, 0f, 300f, 0f);
        ObjectAnimator guidanceTextRightDown = ObjectAnimator.ofFloat(this.guidanceView, View.TRANSLATION_Y, 0f, 100f, 0f);
        ObjectAnimator guidanceTextRightRotate = ObjectAnimator.ofFloat(this.guidanceView, View.ROTATION, 0f, 10f, 0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(thanosImageScaleX, thanosImageScaleY, thanosTextRight, thanosTextRightRotate, thanosTextRightDown,
                thanosTextAlpha,
                normalImageAlpha,
                guidanceTextRight, guidanceTextRightDown, guidanceTextRightRotate);
        // Same 2000 ms as the second stage, so the middle values land at 1000 ms.
        animatorSet.setDuration(2000L);
        // The listener receives this object so it can reach every view when the set ends.
        // AnimatorSet also calls onAnimationEnd after a cancel, so the second stage is scheduled
        // in that case too.
        animatorSet.addListener(new GuidanceStepListener(this));
        animatorSet.start();
    }
}
