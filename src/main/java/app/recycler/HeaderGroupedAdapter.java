/*
 * Adds an optional header row above the grouped rows. While headerItem is non-null, adapter
 * position 0 is the header, and every other position is shifted down by one before the grouped
 * adapter handles it.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class HeaderGroupedAdapter<
        H,
        HVH extends RecyclerView.ViewHolder,
        G extends GroupedAdapter.ItemCounter,
        GVH extends RecyclerView.ViewHolder,
        CVH extends RecyclerView.ViewHolder>
        extends GroupedAdapter<G, GVH, CVH> {

    /**
     * Chosen to differ from the parent's group and child types, 1 and 2.
     */
    private static final int ITEM_TYPE_HEADER = 3;

    public Number headerItem;

    @Override
    public final int getItemCount() {
        // With a header and one group of 2 children, this returns 3 + 1 = 4.
        return super.getItemCount() + (hasHeader() ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < (hasHeader() ? 1 : 0)) {
            return ITEM_TYPE_HEADER;
        }

        // With a header, position 1 becomes row 0 of the groups, which is the first group's own
        // row.
        return super.getItemViewType(position - (hasHeader() ? 1 : 0));
    }

    public abstract HVH onCreateHeaderViewHolder(ViewGroup parent);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == ITEM_TYPE_HEADER ? onCreateHeaderViewHolder(parent) : super.onCreateViewHolder(parent, viewType);
    }


    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, Number headerItem);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (position < (hasHeader() ? 1 : 0)) {
            onBindHeaderViewHolder(viewHolder, headerItem);
            return;
        }

        super.onBindViewHolder(viewHolder, position - (hasHeader() ? 1 : 0));
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        if (position < (hasHeader() ? 1 : 0)) {
            onBindHeaderViewHolder(viewHolder, headerItem);
            return;
        }

        super.onBindViewHolder(viewHolder, position - (hasHeader() ? 1 : 0), payloads);
    }

    /**
     * Setting headerItem to null removes both the header row and the position shift.
     */
    public final boolean hasHeader() {
        return headerItem != null;
    }

}
