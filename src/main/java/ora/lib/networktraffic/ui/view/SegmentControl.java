package ora.lib.networktraffic.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of mutually exclusive buttons; the selected one is drawn with the selected style.
 */
public class SegmentControl extends LinearLayout {

    public interface OnSegmentClickListener {
        void onSegmentClick(int index);
    }

    /**
     * How the buttons look: backgrounds for normal and selected buttons (the first and last
     * button may have their own, null meaning the common one), text colours, and the selected
     * text's typeface style.
     */
    public static class SegmentStyle {
        public final Drawable normalBackground;
        public final Drawable selectedBackground;
        public final Drawable firstNormalBackground;
        public final Drawable firstSelectedBackground;
        public final Drawable lastNormalBackground;
        public final Drawable lastSelectedBackground;
        public final int normalTextColor;
        public final int selectedTextColor;
        public final int selectedTextStyle;

        public SegmentStyle(Drawable normalBackground, Drawable selectedBackground,
                            Drawable firstNormalBackground, Drawable firstSelectedBackground,
                            Drawable lastNormalBackground, Drawable lastSelectedBackground,
                            int normalTextColor, int selectedTextColor, int selectedTextStyle) {
            this.normalBackground = normalBackground;
            this.selectedBackground = selectedBackground;
            this.firstNormalBackground = firstNormalBackground;
            this.firstSelectedBackground = firstSelectedBackground;
            this.lastNormalBackground = lastNormalBackground;
            this.lastSelectedBackground = lastSelectedBackground;
            this.normalTextColor = normalTextColor;
            this.selectedTextColor = selectedTextColor;
            this.selectedTextStyle = selectedTextStyle;
        }
    }

    private final List<TextView> buttons = new ArrayList<>();
    private SegmentStyle style;
    private OnSegmentClickListener listener;
    private boolean clickEnabled = true;
    private int selectedIndex;

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** The same padding in dp on every side. */
    public void setPadding(float paddingDp) {
        int padding = Math.round(paddingDp * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    /** Builds one button per label, spaced spacingDp apart; the first starts selected. */
    public void setupButtons(List<? extends CharSequence> labels, SegmentStyle style, float spacingDp) {
        this.style = style;
        removeAllViews();
        buttons.clear();
        int spacing = Math.round(spacingDp * getResources().getDisplayMetrics().density);
        for (int i = 0; i < labels.size(); i++) {
            TextView button = new TextView(getContext());
            button.setText(labels.get(i));
            button.setGravity(Gravity.CENTER);
            int vertical = Math.round(8 * getResources().getDisplayMetrics().density);
            button.setPadding(0, vertical, 0, vertical);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            if (i > 0) {
                params.setMarginStart(spacing);
            }
            final int index = i;
            button.setOnClickListener(v -> {
                if (!clickEnabled || index == selectedIndex) {
                    return;
                }
                select(index);
                if (listener != null) {
                    listener.onSegmentClick(index);
                }
            });
            buttons.add(button);
            addView(button, params);
        }
        select(0);
    }

    public void setListener(OnSegmentClickListener listener) {
        this.listener = listener;
    }

    /** Shows the segment at index as chosen, without telling the listener. */
    public void setButtonSelected(int index) {
        select(index);
    }

    public void setClickIsEnabled(boolean enabled) {
        clickEnabled = enabled;
    }

    private void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < buttons.size(); i++) {
            TextView button = buttons.get(i);
            boolean selected = i == index;
            Drawable background = selected ? style.selectedBackground : style.normalBackground;
            if (i == 0 && (selected ? style.firstSelectedBackground : style.firstNormalBackground) != null) {
                background = selected ? style.firstSelectedBackground : style.firstNormalBackground;
            } else if (i == buttons.size() - 1 && (selected ? style.lastSelectedBackground : style.lastNormalBackground) != null) {
                background = selected ? style.lastSelectedBackground : style.lastNormalBackground;
            }
            button.setBackground(background == null ? null : background.getConstantState() != null
                    ? background.getConstantState().newDrawable().mutate() : background);
            button.setTextColor(selected ? style.selectedTextColor : style.normalTextColor);
            button.setTypeface(null, selected ? style.selectedTextStyle : Typeface.NORMAL);
        }
    }
}
