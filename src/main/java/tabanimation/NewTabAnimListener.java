package tabanimation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import listeners.NewTabAnimationCallback;

import ora.lib.securebrowser.ui.view.NewTabAnimationView;

/**
 * Marks the new-tab animation as running, and when it ends runs the callback still waiting for
 * the tab (back drops it while the animation runs).
 */
public final class NewTabAnimListener extends AnimatorListenerAdapter {
    public final NewTabAnimationView view;

    public NewTabAnimListener(NewTabAnimationView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.isAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.isAnimating = false;
        view.setProgress(1f);
        NewTabAnimationCallback callback = view.pendingCallback;
        view.pendingCallback = null;
        if (callback != null) {
            callback.run();
        }
    }
}
