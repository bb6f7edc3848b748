// Stand-in replacement for AndroidFastScroll (me.zhanghai.android.fastscroll), not served here.
package scrollbar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The fast scroller's view of a RecyclerView: its scroll range and position, and the popup text. */
public final class RecyclerScrollHost implements ScrollBar.Host {
    public final RecyclerView recyclerView;
    public final PopupTextSource popupTextSource;
    public final boolean skipInset;
    public final int inset;

    public RecyclerScrollHost(RecyclerView recyclerView, PopupTextSource popupTextSource, boolean skipInset, int inset) {
        this.recyclerView = recyclerView;
        this.popupTextSource = popupTextSource;
        this.skipInset = skipInset;
        this.inset = inset;
    }

    @Override
    public int getScrollRange() {
        return recyclerView.computeVerticalScrollRange();
    }

    @Override
    public int getScrollOffset() {
        return recyclerView.computeVerticalScrollOffset();
    }

    @Override
    public int getScrollExtent() {
        return recyclerView.computeVerticalScrollExtent();
    }

    @Override
    public int getInset() {
        return (int) (inset * recyclerView.getResources().getDisplayMetrics().density);
    }

    @Override
    public void scrollTo(int offset) {
        recyclerView.scrollBy(0, offset - getScrollOffset());
    }

    @Override
    public CharSequence getPopupText() {
        if (popupTextSource == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return null;
        }
        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        return position == RecyclerView.NO_POSITION ? null : popupTextSource.getPopupText(position);
    }
}
