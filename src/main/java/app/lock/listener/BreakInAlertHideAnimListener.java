/*
 * Runs when an animation on the break-in alert detail screen ends. It marks the activity's
 * controls as hidden and clears its animating flag, mirroring the show listener, which sets
 * controlsVisible true instead.
 */
package app.lock.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ora.lib.applock.ui.activity.BreakInAlertDetailActivity;

public final class BreakInAlertHideAnimListener extends AnimatorListenerAdapter {

    public final BreakInAlertDetailActivity activity;

    public BreakInAlertHideAnimListener(BreakInAlertDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        BreakInAlertDetailActivity activity = this.activity;
        activity.controlsVisible = false;
        activity.animating = false;
    }
}
