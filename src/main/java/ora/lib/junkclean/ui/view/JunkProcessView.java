package ora.lib.junkclean.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import storage.manager.ora.R;

/**
 * The three steps a junk scan goes through, each with a spinner that starts turning when the
 * scan screen shows.
 */
public class JunkProcessView extends LinearLayout {

    /** One step: its name and a spinner. */
    public static final class ProcessItemView extends LinearLayout {
        public final TextView titleView;
        public final ProgressBar progressBar;
        private ObjectAnimator fadeAnimator;

        public ProcessItemView(Context context, int titleResId) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            titleView = new TextView(context);
            titleView.setText(titleResId);
            addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progressBar.setVisibility(INVISIBLE);
            addView(progressBar);
        }

        /** Shows the step fading in with its spinner running. */
        public void start() {
            progressBar.setVisibility(VISIBLE);
            if (fadeAnimator != null) {
                fadeAnimator.cancel();
            }
            ObjectAnimator fade = ObjectAnimator.ofFloat(this, View.ALPHA, 0.4f, 1f);
            fade.setDuration(600L);
            fade.setRepeatCount(ValueAnimator.INFINITE);
            fade.setRepeatMode(ValueAnimator.REVERSE);
            fadeAnimator = fade;
            fade.start();
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (fadeAnimator != null && !fadeAnimator.isStarted()) {
                fadeAnimator.start();
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            if (fadeAnimator != null) {
                fadeAnimator.cancel();
            }
            super.onDetachedFromWindow();
        }
    }

    public final ProcessItemView firstItemView;
    public final ProcessItemView secondItemView;
    public final ProcessItemView thirdItemView;

    public JunkProcessView(Context context) {
        this(context, null);
    }

    public JunkProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        firstItemView = new ProcessItemView(context, R.string.item_title_cache);
        secondItemView = new ProcessItemView(context, R.string.item_title_residual_files);
        thirdItemView = new ProcessItemView(context, R.string.item_title_obsolete_apk);
        addView(firstItemView);
        addView(secondItemView);
        addView(thirdItemView);
    }
}
