package app.lock.listener;

import android.animation.ObjectAnimator;
import android.view.View;

import ora.lib.applock.ui.activity.DisguiseLockGuideActivity;
import ora.lib.common.ui.view.TranslationView;

/**
 * Drives the disguise-lock guide animation from its next button.
 */
public final class DisguiseLockGuideNextListener implements View.OnClickListener {
    public final DisguiseLockGuideActivity activity;

    public DisguiseLockGuideNextListener(DisguiseLockGuideActivity disguiseLockGuideActivity) {
        this.activity = disguiseLockGuideActivity;
    }

    @Override
    public final void onClick(View view) {
        TranslationView translationView = this.activity.translationView;
        int i = translationView.currentIndex;
        // -1 means the animation has not been started yet
        if (i == -1) {
            translationView.animating = true;
            translationView.currentIndex = 0;
            ((ObjectAnimator) translationView.animators.get(0)).start();
            return;
        }
        translationView.endAnimation();
    }
}
