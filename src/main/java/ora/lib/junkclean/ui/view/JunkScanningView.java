package ora.lib.junkclean.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The junk scan's waiting view: the scanning animation above the scan steps.
 */
public class JunkScanningView extends LinearLayout {
    public final LottieAnimationView animationView;
    public final JunkProcessView processView;

    public JunkScanningView(Context context) {
        this(context, null);
    }

    public JunkScanningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int size = (int) (getResources().getDisplayMetrics().density * 240);
        animationView = new LottieAnimationView(context);
        animationView.setRepeatCount(com.airbnb.lottie.LottieDrawable.INFINITE);
        LayoutParams params = new LayoutParams(size, size);
        params.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        addView(animationView, params);
        processView = new JunkProcessView(context);
        addView(processView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
