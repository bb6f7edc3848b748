package ora.lib.common.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The "preparing to scan" picture: a second image is revealed over the first by a scan line
 * sweeping up and down.
 */
public class ScanAnimationView extends FrameLayout {
    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public final View scanLineView;
    private ObjectAnimator animator;

    public ScanAnimationView(Context context) {
        this(context, null);
    }

    public ScanAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        firstImageView = new ImageView(context);
        addView(firstImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        secondImageView = new ImageView(context);
        addView(secondImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scanLineView = new View(context);
        scanLineView.setBackgroundColor(0x8040C4FF);
        addView(scanLineView, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(2 * getResources().getDisplayMetrics().density)));
        scanLineView.setVisibility(INVISIBLE);
    }

    /** Sweeps the scan line over the view's height until stopped; call once laid out. */
    public void startAnimation() {
        stopAnimation();
        scanLineView.setVisibility(VISIBLE);
        animator = ObjectAnimator.ofFloat(scanLineView, View.TRANSLATION_Y, 0f, getHeight() - scanLineView.getHeight());
        animator.setDuration(1500L);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        scanLineView.setVisibility(INVISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
