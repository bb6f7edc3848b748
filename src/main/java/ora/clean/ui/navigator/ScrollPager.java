package ora.clean.ui.navigator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.geometry.Range;

/**
 * A horizontally scrolling row of page titles. The title views sit in container; items holds the
 * left and right edge of each title, measured after layout, so a page can be scrolled into view.
 */
public class ScrollPager extends FrameLayout {
    public final HorizontalScrollView scrollView;
    public final LinearLayout container;
    public final ArrayList<Range> items = new ArrayList<>();

    /** Keep the selected title at centerRatio of the width instead of only scrolling it in. */
    public boolean centerAligned;
    public float centerRatio = 0.5f;
    public boolean smoothScroll = true;
    public boolean isDragging;
    public boolean isSettling;

    public ScrollPager(Context context) {
        this(context, null);
    }

    public ScrollPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(container, new HorizontalScrollView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        items.clear();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            Range range = new Range();
            range.pos = i;
            range.start = child.getLeft();
            range.end = child.getRight();
            items.add(range);
        }
    }
}
