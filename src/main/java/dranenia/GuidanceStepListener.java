/*
 * Bridges the two tutorial stages. Once the first animation ends, it hides the moving guidance
 * view and switches the icon and text to the delete hint. After 400 ms it runs
 * GuidanceCompleteAnimator.
 */
package dranenia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import compat.ColorCompat;
import storage.manager.ora.R;

public final class GuidanceStepListener extends AnimatorListenerAdapter {
    public final GuidanceStartAnimator startAnimator;

    public GuidanceStepListener(GuidanceStartAnimator startAnimator) {
        this.startAnimator = startAnimator;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        GuidanceStartAnimator startAnimator = this.startAnimator;
        View guidanceView = startAnimator.guidanceView;
        // The view stays hidden while its content changes; GuidanceCompleteAnimator makes it
        // visible again.
        guidanceView.setVisibility(View.GONE);
        startAnimator.guidanceIcon.setImageDrawable(ColorCompat.getDrawable(startAnimator.activity, R.drawable.ic_vector_swipe_clean_guidance_delete));
        startAnimator.guidanceText.setText(R.string.swipe_clean_operation_guidance_delete);
        // The container is both the post target, which runs the task on the UI thread, and the
        // overlay that GuidanceEndListener later hides.
        startAnimator.guidanceContainer.postDelayed(new GuidanceCompleteAnimator(this, guidanceView, startAnimator.guidanceContainer), 400L);
    }
}
