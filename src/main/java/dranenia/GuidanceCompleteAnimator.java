/*
 * Second stage of a two-stage swipe tutorial, posted by GuidanceStepListener 400 ms after the
 * first stage ends. It shows the hint view again and animates the delete side of the screen
 * together with the card. Then it hands off to GuidanceEndListener, which dismisses the overlay.
 */
package dranenia;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;

import ora.lib.swipeclean.ui.activity.SwipeCleanOperationActivity;

// Plays the second guidance step: the card swings to the left.
public final class GuidanceCompleteAnimator implements Runnable {
    public final GuidanceStepListener guidanceListener;
    public final View hintView;
    public final View overlayView;

    public GuidanceCompleteAnimator(GuidanceStepListener guidanceListener, View hintView, View overlayView) {
        this.guidanceListener = guidanceListener;
        this.hintView = hintView;
        this.overlayView = overlayView;
    }

    @Override
    public final void run() {
        View hintView = this.hintView;
        // GuidanceStepListener hid this view after the first stage, so it is shown again before it
        // moves.
        hintView.setVisibility(View.VISIBLE);

        GuidanceStepListener listener = this.guidanceListener;
        // The activity is not stored here; it is reached through the listener's start animator.
        SwipeCleanOperationActivity activity = listener.startAnimator.activity;
        Property<View, Float> alpha = View.ALPHA;

        // The keep icon blinks 1→0→1 while the delete icon pulses to 110% and back, mirroring the
        // first stage.
        ObjectAnimator normalImageAlpha = ObjectAnimator.ofFloat(activity.keepIcon, alpha, 1f, 0f, 1f);
        ObjectAnimator thanosImageScaleX = ObjectAnimator.ofFloat(activity.deleteIcon, View.SCALE_X, 1f, 1.1f, 1f);
        ObjectAnimator thanosImageScaleY = ObjectAnimator.ofFloat(activity.deleteIcon, View.SCALE_Y, 1f, 1.1f, 1f);

        ObjectAnimator thanosTextAlpha = ObjectAnimator.ofFloat(activity.deleteHint, alpha, 0f, 1f, 0f);
        // Negative offsets move the card 300 px left and 100 px down and tilt it -10 degrees, then
        // bring it back to rest.
        ObjectAnimator thanosTextRight = ObjectAnimator.ofFloat(activity.photoCard, View.TRANSLATION_X, 0f, -300f, 0f);
        ObjectAnimator thanosTextRightDown = ObjectAnimator.ofFloat(activity.photoCard, View.TRANSLATION_Y, 0f, 100f, 0f);
        ObjectAnimator thanosTextRightRotate = ObjectAnimator.ofFloat(activity.photoCard, View.ROTATION, 0f, -10f, 0f);

        // The hint view follows the card's exact path, so the two move as one.
        ObjectAnimator guidanceTextRight = ObjectAnimator.ofFloat(hintView, View.TRANSLATION_X, 0f, -300f, 0f);
        ObjectAnimator guidanceTextRightDown = ObjectAnimator.ofFloat(hintView, View.TRANSLATION_Y, 0f, 100f, 0f);
        ObjectAnimator guidanceTextRightRotate = ObjectAnimator.ofFloat(hintView, View.ROTATION, 0f, -10f, 0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(thanosImageScaleX, thanosImageScaleY, thanosTextRight, thanosTextRightRotate, thanosTextRightDown,
                thanosTextAlpha,
                normalImageAlpha,
                guidanceTextRight, guidanceTextRightDown, guidanceTextRightRotate);
        // The duration applies to each of the ten animators, so each reaches its middle value at
        // 1000 ms and is back at its start value at 2000 ms.
        animatorSet.setDuration(2000L);
        // The overlay is passed on so it can be hidden once the whole set ends.
        animatorSet.addListener(new GuidanceEndListener(listener, this.overlayView));
        animatorSet.start();
    }
}
