/*
 * Flattens a list of groups into RecyclerView rows: each group adds its own row followed by as
 * many child rows as its getItemCount reports. The nested helper maps an adapter position to a
 * group index and a child index. That mapping picks view types and routes binding to the group or
 * child hooks that subclasses implement. The total row count is cached and only recomputed by
 * setGroups.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupedAdapter<
        G extends GroupedAdapter.ItemCounter,
        GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter-owned copy; setGroups refills it, so later edits to the caller's list do not reach
     * it.
     */
    public final List<G> items = new ArrayList<>();

    /**
     * Refreshed only by setGroups, so after changing a group's child count, call setGroups again
     * or getItemCount keeps the old total.
     */
    public int itemCount = GroupHelper.countItems(items);

    /**
     * Null empties the adapter. Only the list and the count change here; notifying the
     * RecyclerView is left to the caller.
     */
    public final void setGroups(List<G> groups) {
        items.clear();
        if (groups != null) {
            items.addAll(groups);
        }
        itemCount = GroupHelper.countItems(items);
    }

    /**
     * Takes a group index, not an adapter row, and returns null for any index outside the list.
     */
    public final G getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return GroupHelper.findItemType(position, items);
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == GroupHelper.ITEM_TYPE_GROUP ? onCreateGroupViewHolder(parent) : onCreateViewHolder(parent);
    }

    public abstract void onBindGroupViewHolder(RecyclerView.ViewHolder viewHolder, int group);

    public void onBindGroupViewHolder(GVH viewHolder, int group, int position, List<Object> payloads) {
        onBindGroupViewHolder(viewHolder, group);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A child of -1 marks a group's own row, so that row goes to the group binder.
        final Position pos = GroupHelper.findPosition(position, items);
        if (pos.child < 0) {
            onBindGroupViewHolder(viewHolder, pos.group);
        } else {
            onBindViewHolder(viewHolder, pos.group, pos.child);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        final Position pos = GroupHelper.findPosition(position, items);
        if (pos.child < 0) {
            onBindGroupViewHolder((GVH)viewHolder, pos.group, position, payloads);
        } else {
            onBindViewHolder((CVH)viewHolder, pos.group, pos.child, position, payloads);
        }
    }

    public abstract void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int group, int position);

    /**
     * Here group and position are a group index and a child index within that group, not an
     * adapter position.
     */
    public void onBindViewHolder(CVH viewHolder, int group, int position, int absolutePosition, List<Object> payloads) {
        onBindViewHolder(viewHolder, group, position);
    }

    public abstract CVH onCreateViewHolder(ViewGroup parent);

    public interface ItemCounter {

        int getItemCount();

    }

    public static final class GroupHelper {

        static final int ITEM_TYPE_GROUP = 1;

        static final int ITEM_TYPE_CHILD = 2;

        /**
         * Groups with 2 and 3 children give (2 + 1) + (3 + 1) = 7 rows; no groups give 0.
         */
        public static <G extends ItemCounter> int countItems(List<G> groups) {
            int itemCount = 0;
            int skipped;
            for (G group : groups) {
                itemCount += group.getItemCount();
                skipped = 1; // add group position
                itemCount += skipped;
            }
            return itemCount;
        }

        @SuppressWarnings("unchecked")
        public static Position findPosition(int absolutePosition, List groups) {
            Position pos = new Position();
            pos.child = -1;
            int position = 0;
            for (ItemCounter grp : (List<ItemCounter>)groups) {
                int skipped;
                if (absolutePosition == position++) {
                    pos.child = -1;
                    return pos;
                } else {
                    pos.child = absolutePosition - position;
                    skipped = grp.getItemCount();
                    if (pos.child < skipped) {
                        break;
                    } else {
                        position += skipped;
                    }
                }
                pos.group += 1;
            }
            return pos;
        }

        @SuppressWarnings("unchecked")
        public static int findItemType(int position, List groups) {
            int absolutePosition = 0;
            for (ItemCounter grp : (List<ItemCounter>)groups) {
                int skipped;
                if (position == absolutePosition++) {
                    return ITEM_TYPE_GROUP;
                } else {
                    skipped = grp.getItemCount();
                    absolutePosition += skipped;
                    if (position < absolutePosition) {
                        return ITEM_TYPE_CHILD;
                    }
                }
            }
            throw new IllegalStateException("Could not find item type for item position " + position);
        }

    }

    public static final class Position {

        public int group;

        public int child;

        @Override
        public final String toString() {
            return new StringBuilder("Position{group=").append(group).append(", child=").append(child).append('}').toString();
        }

    }

}
