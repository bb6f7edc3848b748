/*
 * Runs when an animation on the break-in alert detail screen ends. It marks the activity's
 * controls as visible and clears its animating flag, mirroring the hide listener, which sets
 * controlsVisible false.
 */
package app.lock.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ora.lib.applock.ui.activity.BreakInAlertDetailActivity;

public final class BreakInAlertShowAnimListener extends AnimatorListenerAdapter {

    public final BreakInAlertDetailActivity activity;

    public BreakInAlertShowAnimListener(BreakInAlertDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        BreakInAlertDetailActivity activity = this.activity;
        activity.controlsVisible = true;
        activity.animating = false;
    }
}
