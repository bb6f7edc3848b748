package k00;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.cache.item.CacheItem;
import eo.FileSizeFormatter;
import h00.JunkGroup;
import kn.StickyHeaderHelper;
import ora.lib.junkclean.ui.activity.AppCacheAdapterListener;
import storage.manager.ora.R;

/**
 * Lists the junk found, one header row per type followed by its items while the group is
 * expanded. Tapping a header expands or collapses it; the check boxes pick what is cleaned.
 */
public final class JunkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderHelper.HeaderProvider {
    public static final int TYPE_GROUP = 1;

    public static final int TYPE_ITEM = 2;

    /** The groups shown, in order. */
    public final List<JunkGroup> items = new ArrayList<>();

    private final ArrayList<Boolean> expanded = new ArrayList<>();

    public HashSet selectedItems = new HashSet<>();

    public AppCacheAdapterListener selectionListener;

    /** The helper the screen builds over the groups and this adapter. */
    public Object itemHelper;

    /** Replaces the groups; expand opens every group. */
    public void setData(ArrayList groups, boolean expand) {
        items.clear();
        expanded.clear();
        if (groups != null) {
            for (Object group : groups) {
                items.add((JunkGroup) group);
                expanded.add(expand);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void toggleGroup(int groupIndex) {
        expanded.set(groupIndex, !expanded.get(groupIndex));
        notifyDataSetChanged();
    }

    /** Group index in [0], item index in the group in [1] (-1 for a header row). */
    private int[] locate(int position) {
        int row = 0;
        for (int i = 0; i < items.size(); i++) {
            if (row == position) {
                return new int[]{i, -1};
            }
            row++;
            if (expanded.get(i)) {
                int size = items.get(i).items.size();
                if (position < row + size) {
                    return new int[]{i, position - row};
                }
                row += size;
            }
        }
        return new int[]{-1, -1};
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            count++;
            if (expanded.get(i)) {
                count += items.get(i).items.size();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_ITEM;
    }

    @Override
    public boolean isHeader(int position) {
        return getItemViewType(position) == TYPE_GROUP;
    }

    @Override
    public int getHeaderPosition(int position) {
        int groupIndex = locate(position)[0];
        if (groupIndex < 0) {
            return RecyclerView.NO_POSITION;
        }
        int row = 0;
        for (int i = 0; i < groupIndex; i++) {
            row++;
            if (expanded.get(i)) {
                row += items.get(i).items.size();
            }
        }
        return row;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowViewHolder(parent.getContext(), viewType == TYPE_GROUP);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RowViewHolder row = (RowViewHolder) holder;
        Context context = row.itemView.getContext();
        int[] at = locate(position);
        JunkGroup group = items.get(at[0]);
        row.checkBox.setOnCheckedChangeListener(null);
        if (at[1] < 0) {
            row.titleView.setText(context.getString(titleOf(group.type)));
            row.sizeView.setText(FileSizeFormatter.format(1, group.size));
            row.checkBox.setChecked(!group.items.isEmpty() && selectedItems.containsAll(group.items));
            row.itemView.setOnClickListener(v -> toggleGroup(at[0]));
            row.checkBox.setOnCheckedChangeListener((button, checked) -> {
                for (CacheItem groupItem : group.items) {
                    groupItem.selected = checked;
                }
                if (checked) {
                    selectedItems.addAll(group.items);
                } else {
                    group.items.forEach(selectedItems::remove);
                }
                onSelectionChanged();
            });
        } else {
            CacheItem item = group.items.get(at[1]);
            row.titleView.setText(item.name);
            row.sizeView.setText(FileSizeFormatter.format(1, item.usage.get()));
            row.checkBox.setChecked(selectedItems.contains(item));
            row.itemView.setOnClickListener(v -> {
                if (selectionListener == null || !selectionListener.activity.showJunkPaths(item)) {
                    row.checkBox.toggle();
                }
            });
            row.checkBox.setOnCheckedChangeListener((button, checked) -> {
                item.selected = checked;
                if (checked) {
                    selectedItems.add(item);
                } else {
                    selectedItems.remove(item);
                }
                onSelectionChanged();
            });
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onSelectionChanged() {
        if (selectionListener != null) {
            selectionListener.onCacheSizeChanged(selectedItems);
        }
        // Header check boxes follow their items, so every row is refreshed after the current
        // event has finished.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(this::notifyDataSetChanged);
    }

    private static int titleOf(int type) {
        switch (type) {
            case 0:
                return R.string.item_title_cache;
            case 1:
                return R.string.item_title_ad_files;
            case 2:
                return R.string.item_title_obsolete_apk;
            case 3:
                return R.string.item_title_residual_files;
            default:
                return R.string.item_title_remove_more;
        }
    }

    /** A header or item row: title, size and a check box. */
    public static final class RowViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public final TextView sizeView;

        public final CheckBox checkBox;

        public RowViewHolder(Context context, boolean header) {
            super(new LinearLayout(context));
            LinearLayout layout = (LinearLayout) itemView;
            layout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, header ? 16 : 12, context.getResources().getDisplayMetrics());
            layout.setPadding(padding, padding, padding, padding);
            titleView = new TextView(context);
            if (header) {
                titleView.setTypeface(null, android.graphics.Typeface.BOLD);
            }
            layout.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            sizeView = new TextView(context);
            layout.addView(sizeView);
            checkBox = new CheckBox(context);
            layout.addView(checkBox);
        }
    }
}
