package ora.lib.junkclean.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.animation.AnimatedViewUpdater;
import app.animation.ViewAnimationUpdater;
import app.mireria.listener.CleanJunkActivityHolder;
import ora.lib.common.ui.view.MaskingView;

/**
 * The junk cleaning animation: a spinning fan while the screen's mask darkens and spreads down.
 */
public class JunkCleaningView extends FrameLayout {
    private static final long DURATION = 2000L;

    public MaskingView maskingView;
    public final MaskingView.Callback maskingCallback = new MaskingView.Callback() {
    };
    public CleanJunkActivityHolder cleaningListener;
    private final ImageView fanView;
    private ObjectAnimator fanAnimator;
    private ValueAnimator alphaAnimator;
    private ValueAnimator progressAnimator;

    public JunkCleaningView(Context context) {
        this(context, null);
    }

    public JunkCleaningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fanView = new ImageView(context);
        fanView.setImageResource(android.R.drawable.ic_menu_rotate);
        int size = Math.round(96 * getResources().getDisplayMetrics().density);
        addView(fanView, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void startCleaningAnimation() {
        fanAnimator = ObjectAnimator.ofFloat(fanView, View.ROTATION, 0f, 360f);
        fanAnimator.setDuration(600L);
        fanAnimator.setInterpolator(new LinearInterpolator());
        fanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        fanAnimator.start();
        if (maskingView != null) {
            alphaAnimator = ValueAnimator.ofInt(0, 153);
            alphaAnimator.setDuration(DURATION);
            alphaAnimator.addUpdateListener(new AnimatedViewUpdater(maskingView, 1));
            alphaAnimator.start();
            progressAnimator = ValueAnimator.ofFloat(0f, 1f);
            progressAnimator.setDuration(DURATION);
            progressAnimator.addUpdateListener(new ViewAnimationUpdater(maskingView, 1));
            progressAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (fanAnimator != null) {
            fanAnimator.cancel();
        }
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
