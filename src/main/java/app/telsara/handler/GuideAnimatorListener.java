/*
 * When the guide animation ends, makes the guide activity's star view visible and posts a task to
 * that view's message queue.
 */
package app.telsara.handler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import ora.lib.notificationclean.ui.activity.TelsaRaGuideActivity;

public final class GuideAnimatorListener extends AnimatorListenerAdapter {
    public final TelsaRaGuideActivity activity;

    public GuideAnimatorListener(TelsaRaGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        TelsaRaGuideActivity activity = this.activity;
        activity.starView.setVisibility(View.VISIBLE);
        // The task runs after this callback returns, once the visibility change has been applied.
        activity.starView.post(new com.ironsource.lifecycle.e_2(activity.starView, 5));
    }
}
