package kn;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a copy of the header row of the topmost visible section pinned in a container laid over
 * the top of a list.
 */
public final class StickyHeaderHelper<A extends RecyclerView.Adapter & StickyHeaderHelper.HeaderProvider> {

    /** Tells which rows are section headers. */
    public interface HeaderProvider {
        boolean isHeader(int position);

        /** The position of the header of the section the row belongs to, or NO_POSITION. */
        int getHeaderPosition(int position);
    }

    private final ViewGroup container;

    private final RecyclerView recyclerView;

    private final A adapter;

    private RecyclerView.ViewHolder headerHolder;

    private int headerPosition = RecyclerView.NO_POSITION;

    public StickyHeaderHelper(ViewGroup container, RecyclerView recyclerView, A adapter) {
        this.container = container;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    public void attach() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                update();
            }
        });
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headerPosition = RecyclerView.NO_POSITION;
                recyclerView.post(StickyHeaderHelper.this::update);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void update() {
        View first = recyclerView.getChildCount() > 0 ? recyclerView.getChildAt(0) : null;
        int position = first == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(first);
        int header = position == RecyclerView.NO_POSITION ? RecyclerView.NO_POSITION : adapter.getHeaderPosition(position);
        // The list's own header row shows while it is fully in view.
        if (header == RecyclerView.NO_POSITION || (header == position && first.getTop() >= 0)) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        if (header != headerPosition) {
            int viewType = adapter.getItemViewType(header);
            if (headerHolder == null || headerHolder.getItemViewType() != viewType) {
                headerHolder = adapter.createViewHolder(container, viewType);
                container.removeAllViews();
                container.addView(headerHolder.itemView);
            }
            adapter.bindViewHolder(headerHolder, header);
            headerPosition = header;
        }
        // The next header pushes the pinned one up as it arrives.
        float offset = 0;
        for (int i = 1; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int childPosition = recyclerView.getChildAdapterPosition(child);
            if (childPosition != RecyclerView.NO_POSITION && adapter.isHeader(childPosition)) {
                int height = container.getHeight();
                if (child.getTop() < height) {
                    offset = child.getTop() - height;
                }
                break;
            }
        }
        container.setTranslationY(offset);
    }
}
