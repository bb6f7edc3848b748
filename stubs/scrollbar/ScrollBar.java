// Stand-in replacement for AndroidFastScroll (me.zhanghai.android.fastscroll), not served here.
package scrollbar;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A fast scroller drawn over a RecyclerView: a thumb on the right edge that follows the scroll
 * position and can be dragged, with a popup label while dragging.
 */
public final class ScrollBar {

    /** What the fast scroller needs of the scrolling view. */
    public interface Host {
        int getScrollRange();

        int getScrollOffset();

        int getScrollExtent();

        int getInset();

        void scrollTo(int offset);

        CharSequence getPopupText();
    }

    public final RecyclerView view;
    public final Host host;
    public final Drawable trackDrawable;
    public final Drawable thumbDrawable;
    public final TextView popupView;
    public final ScrollBarAnimator animator;
    public final Runnable hideRunnable = () -> setVisible(false);
    private boolean dragging;
    private float dragOffset;

    public ScrollBar(RecyclerView view, Host host, Drawable trackDrawable, Drawable thumbDrawable,
            Consumer popupStyle, ScrollBarAnimator animator) {
        this.view = view;
        this.host = host;
        this.trackDrawable = trackDrawable;
        this.thumbDrawable = thumbDrawable;
        this.animator = animator;
        popupView = new TextView(view.getContext());
        popupView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        popupStyle.accept(popupView);
        if (trackDrawable != null) {
            view.getOverlay().add(trackDrawable);
        }
        view.getOverlay().add(thumbDrawable);
        view.getOverlay().add(popupView);
        popupView.setVisibility(View.INVISIBLE);
        setVisible(false);
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                update();
                if (dy != 0) {
                    animator.show(ScrollBar.this);
                    if (!dragging) {
                        animator.hideLater(ScrollBar.this);
                    }
                }
            }
        });
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> update());
        view.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return onTouch(e);
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                onTouch(e);
            }
        });
    }

    public void setVisible(boolean visible) {
        int alpha = visible ? 255 : 0;
        thumbDrawable.setAlpha(alpha);
        if (trackDrawable != null) {
            trackDrawable.setAlpha(alpha);
        }
        view.invalidate();
    }

    private int thumbHeight() {
        return Math.max(thumbDrawable.getIntrinsicHeight(), (int) (48 * view.getResources().getDisplayMetrics().density));
    }

    private int thumbWidth() {
        return Math.max(thumbDrawable.getIntrinsicWidth(), (int) (8 * view.getResources().getDisplayMetrics().density));
    }

    private int trackTop() {
        return view.getPaddingTop() + host.getInset();
    }

    private int trackLength() {
        return view.getHeight() - view.getPaddingBottom() - host.getInset() - trackTop() - thumbHeight();
    }

    private int scrollable() {
        return host.getScrollRange() - host.getScrollExtent();
    }

    private void update() {
        int width = view.getWidth();
        int thumbWidth = thumbWidth();
        if (trackDrawable != null) {
            trackDrawable.setBounds(width - thumbWidth, trackTop(), width, view.getHeight() - view.getPaddingBottom() - host.getInset());
        }
        int scrollable = scrollable();
        int top = trackTop() + (scrollable <= 0 ? 0 : (int) ((long) trackLength() * host.getScrollOffset() / scrollable));
        thumbDrawable.setBounds(width - thumbWidth, top, width, top + thumbHeight());
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupRight = width - thumbWidth * 2;
        int popupTop = top + (thumbHeight() - popupView.getMeasuredHeight()) / 2;
        popupView.layout(popupRight - popupView.getMeasuredWidth(), popupTop, popupRight, popupTop + popupView.getMeasuredHeight());
    }

    private boolean onTouch(MotionEvent event) {
        Rect thumb = thumbDrawable.getBounds();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (scrollable() > 0 && event.getX() >= thumb.left - thumb.width() && event.getY() >= thumb.top
                        && event.getY() <= thumb.bottom) {
                    dragging = true;
                    dragOffset = event.getY() - thumb.top;
                    animator.show(this);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                float fraction = (event.getY() - dragOffset - trackTop()) / Math.max(1, trackLength());
                host.scrollTo((int) (Math.max(0f, Math.min(1f, fraction)) * scrollable()));
                CharSequence text = host.getPopupText();
                popupView.setText(text);
                popupView.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
                update();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                popupView.setVisibility(View.INVISIBLE);
                animator.hideLater(this);
                return true;
            default:
                return dragging;
        }
    }
}
