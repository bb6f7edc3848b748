/*
 * Relays pager scroll events to the page items in the pager's container and records per-position
 * state. Each handler forwards the event, with currentPage as the row, only when the child at the
 * given index is a PageItem, then updates positionOffsets or itemVisible even if the pager or
 * container is null. The two scroll handlers share positionOffsets, and a stored value of exactly
 * 1 makes onPageOffsetChanged skip a neighbouring page. Both sparse arrays are used without null
 * checks, so they must be assigned before any callback.
 */
package wt;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import app.geometry.Range;

import ora.clean.ui.navigator.ScrollPager;
import ora.clean.ui.pageitem.PageItem;

import java.util.ArrayList;

public final class ItemStateTracker {

    public ScrollPager pager;
    public int scrollState;
    public boolean dragging;
    public int currentPosition;
    public int currentPage;
    public SparseArray<Float> positionOffsets;
    public float positionOffset;
    public int lastSettledPosition;
    public SparseBooleanArray itemVisible;

    /**
     * The hidden flag is written whether or not a PageItem was found.
     */
    public final void onItemHidden(int position) {
        ScrollPager scroller = this.pager;
        if (scroller != null) {
            int row = this.currentPage;
            // Notify item hidden
            ViewGroup container = scroller.container;
            if (container != null) {
                View itemView = container.getChildAt(position);
                if (itemView instanceof PageItem) {
                    ((PageItem) itemView).hideItem(position, row);
                }
            }
        }

        itemVisible.put(position, false);
    }

    public final void onPageScrolled(int position, float positionOffset,
                              boolean reverseDrawingOrder, boolean force) {
        // Any one of dragging, the current position, scroll state 1 or force lets the event
        // through.
        if (!dragging
                && position != currentPosition
                && scrollState != 1
                && !force) {
            return;
        }

        ScrollPager scroller = this.pager;
        if (scroller != null) {
            int row = this.currentPage;
            ViewGroup container = scroller.container;

            if (container != null) {
                View itemView = container.getChildAt(position);
                if (itemView instanceof PageItem) {
                    PageItem item = (PageItem) itemView;
                    // Notify item
                    item.scrollItem(reverseDrawingOrder, position, positionOffset, row);
                }
            }
        }
        // Stores the complement of the offset, e.g. 0.25 becomes 0.75 and 0 becomes 1.
        positionOffsets.put(position, 1 - positionOffset);
    }

    public final void onPageSelected(int position) {
        ScrollPager scroller = this.pager;
        if (scroller != null) {
            int row = this.currentPage;

            ViewGroup container = scroller.container;

            if (container != null) {
                View itemView = container.getChildAt(position);
                if (itemView instanceof PageItem) {
                    ((PageItem) itemView).selectItem(position, row);
                }

                // Scroll so that the item is in view
                ArrayList items = scroller.items;
                // Auto-scrolling is skipped while the pager drags or settles, without a scroll
                // view, or with no item ranges.
                if (!scroller.isDragging && !scroller.isSettling
                        && scroller.scrollView != null && items.size() > 0) {
                    // Positions past the last range are clamped to it.
                    Range newItem = (Range) items.get(Math.min(items.size() - 1, position));

                    float targetX = 0;
                    if (scroller.centerAligned) {
                        // Centres the item at centerRatio of the scroll view width, e.g. start
                        // 300, length 100, width 400 and ratio 0.5 give 300 + 50 - 200 = 150.
                        targetX = newItem.start + newItem.length() / 2 - scroller.scrollView.getWidth() * scroller.centerRatio;
                        if (scroller.smoothScroll)
                            scroller.scrollView.smoothScrollTo((int) targetX, 0);
                        else
                            scroller.scrollView.scrollTo((int) targetX, 0);
                    } else {
                        // Scrolls only as far as needed: back to the item start, or forward so its
                        // end meets the pager's right edge, e.g. scrollX 0, pager width 400 and
                        // end 500 give 100; a fully visible item causes no scroll.
                        if (scroller.scrollView.getScrollX() > newItem.start) {
                            targetX = newItem.start;
                            if (scroller.smoothScroll)
                                scroller.scrollView.smoothScrollTo((int) targetX, 0);
                            else
                                scroller.scrollView.scrollTo((int) targetX, 0);
                        } else if (scroller.scrollView.getScrollX() + scroller.getWidth() < newItem.end) {
                            targetX = newItem.end - scroller.getWidth();
                            if (scroller.smoothScroll)
                                scroller.scrollView.smoothScrollTo((int) targetX, 0);
                            else
                                scroller.scrollView.scrollTo((int) targetX, 0);
                        }
                    }
                }
            }
        }

        this.itemVisible.put(position, true);
    }

    public final void onPageOffsetChanged(int page, float offsetPercent,
                                   boolean reverseDrawingOrder, boolean force) {
        SparseArray<Float> offsets = this.positionOffsets;

        // Proceeds if any holds: dragging, the last settled page, scroll state 1, a page next to
        // currentPosition whose stored offset is not exactly 1 (missing counts as 0), or force;
        // e.g. with currentPosition 3, page 4 with no entry proceeds while page 6 does not.
        if (!dragging
                && page != lastSettledPosition
                && scrollState != 1
                && ((page != currentPosition - 1 && page != currentPosition + 1)
                || offsets.get(page, 0f) == 1f)
                && !force) {
            return;
        }

        ScrollPager scroller = this.pager;
        if (scroller != null) {
            int row = this.currentPage;

            ViewGroup container = scroller.container;
            if (container != null) {
                View itemView = container.getChildAt(page);
                if (itemView instanceof PageItem) {
                    PageItem item = (PageItem) itemView;
                    // Notify item
                    item.offsetItem(reverseDrawingOrder, page, offsetPercent, row);
                }
            }
        }
        // Unlike onPageScrolled, the raw offset is stored, not its complement.
        offsets.put(page, offsetPercent);
    }
}
