/*
 * Reschedules the button's animator when an animation ends, using a start delay chosen from the
 * button's progress.
 */
package wu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ora.clean.ui.view.HomePrimaryButton;

import org.jetbrains.annotations.NotNull;

public final class PrimaryButtonAnimatorListener extends AnimatorListenerAdapter {

    public final HomePrimaryButton button;

    public PrimaryButtonAnimatorListener(@NotNull HomePrimaryButton button) {
        this.button = button;
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {

        int progress = button.progress;

        // The restart delay shortens as the state advances
        long delay = progress == 0 ? 5000 : (long) (progress == 1 ? 4000 : 3000);

        button.animator.setStartDelay(delay);

        // The delay is set either way, but the animator restarts only while the button is not
        // active.
        if (!button.active) {
            button.animator.start();
        }
    }
}
