/*
 * Finishes the swipe tutorial when the second stage's animation ends. It clears the activity's
 * guidance flag and hides the overlay. In day mode it also resets the status and navigation bar
 * colors to white.
 */
package dranenia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import io.bidmachine.R;

import compat.ColorCompat;
import ora.lib.swipeclean.ui.activity.SwipeCleanOperationActivity;
import utils.DateUtils2;

public final class GuidanceEndListener extends AnimatorListenerAdapter {
    public final GuidanceStepListener stepListener;
    public final View overlayView;

    public GuidanceEndListener(GuidanceStepListener stepListener, View overlayView) {
        this.stepListener = stepListener;
        this.overlayView = overlayView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        SwipeCleanOperationActivity activity = this.stepListener.startAnimator.activity;
        // The flag is cleared only here, after both stages have played.
        activity.isShowingGuidance = false;
        this.overlayView.setVisibility(View.GONE);
        // In night mode the bar colors are left unchanged.
        if (!DateUtils2.isNightMode(activity)) {
            activity.getWindow().setStatusBarColor(ColorCompat.getColor(activity, R.color.white));
            activity.getWindow().setNavigationBarColor(ColorCompat.getColor(activity, R.color.white));
        }
    }
}
