package tabanimation;

import android.animation.ValueAnimator;

import ora.lib.securebrowser.ui.view.NewTabAnimationView;

/**
 * Moves the new-tab animation view to the animator's current progress.
 */
public final class NewTabAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final NewTabAnimationView view;

    public NewTabAnimUpdateListener(NewTabAnimationView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setProgress((Float) animation.getAnimatedValue());
    }
}
