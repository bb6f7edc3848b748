package ora.lib.common.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A guide overlay whose children slide in one after another; currentIndex is the child shown
 * last, -1 before the first.
 */
public class TranslationView extends FrameLayout {
    public final List<ObjectAnimator> animators = new ArrayList<>();
    public int currentIndex = -1;
    public boolean animating;
    public boolean shown = true;

    public TranslationView(Context context) {
        this(context, null);
    }

    public TranslationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (animators.isEmpty()) {
            buildAnimators(w);
        }
    }

    private void buildAnimators(int width) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationX(width);
            ObjectAnimator animator = ObjectAnimator.ofFloat(child, View.TRANSLATION_X, width, 0f);
            animator.setDuration(400L);
            final int index = i;
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!animating) {
                        return;
                    }
                    if (index + 1 < animators.size()) {
                        currentIndex = index + 1;
                        animators.get(index + 1).start();
                    } else {
                        animating = false;
                    }
                }
            });
            animators.add(animator);
        }
    }

    public void setShadowColor(int color) {
        setBackgroundColor(color);
    }

    /** Stops the sliding and shows every child in place. */
    public void endAnimation() {
        animating = false;
        for (ObjectAnimator animator : animators) {
            animator.cancel();
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(0f);
        }
        currentIndex = getChildCount() - 1;
    }

    public void dismiss() {
        endAnimation();
        setVisibility(GONE);
        shown = false;
    }
}
