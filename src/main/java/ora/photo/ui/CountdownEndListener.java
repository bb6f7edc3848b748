/*
 * Runs when the dialog's countdown animator finishes: clears the animating flag, makes the dialog
 * cancelable, and calls r with the activity only while the dialog is still added and has a
 * fragment manager.
 */
package ora.photo.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CountdownEndListener extends AnimatorListenerAdapter {
    public final InterstitialLoadingDialog dialog;

    public CountdownEndListener(InterstitialLoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        dialog.animating = false;
        dialog.setCancelable(true);
        if (dialog.isAdded() && dialog.getFragmentManager() != null) {
            dialog.r(dialog.getActivity());
        }
    }
}
