package ora.lib.common.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A bouncing down arrow inviting the user to scroll; its host drives the animator.
 */
public class HomeArrowView extends FrameLayout {
    public final ImageView arrowImageView;
    public ObjectAnimator animator;

    public HomeArrowView(Context context) {
        this(context, null);
    }

    public HomeArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arrowImageView = new ImageView(context);
        arrowImageView.setImageResource(android.R.drawable.arrow_down_float);
        addView(arrowImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
