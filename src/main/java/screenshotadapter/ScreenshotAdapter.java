package screenshotadapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener3.ToolbarActionListener;

import com.bumptech.glide.Glide;

import groupadapter.ScreenshotGroupPosition;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ora.lib.screenshotclean.model.RecycleBinScreenshot;

import screenshotfiles.ScreenshotPaths;

import screenshotgroup.ScreenshotGroupState;

/**
 * The recycle bin's screenshots by day: a header row per day that selects or clears the day, then
 * one selectable thumbnail per screenshot while the day is expanded.
 */
public final class ScreenshotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;

    /** Told when the selection changes. */
    public interface Listener {
        default void onSelectionChanged(int selectedCount) {
        }
    }

    /** The groups and the rows they take: a header each, and a row per item when expanded. */
    public final class GroupData {
        public final ArrayList<ScreenshotGroupState> groups = new ArrayList<>();
        public final HashSet<ScreenshotGroupState> collapsedGroups = new HashSet<>();

        public int getRowCount() {
            int count = 0;
            for (ScreenshotGroupState group : groups) {
                count += 1 + (collapsedGroups.contains(group) ? 0 : group.screenshots.size());
            }
            return count;
        }

        /** The group and child a row of the list shows; null for a row outside the list. */
        public ScreenshotGroupPosition getGroupPosition(int position) {
            if (position < 0) {
                return null;
            }
            int row = 0;
            for (int i = 0; i < groups.size(); i++) {
                if (row == position) {
                    return new ScreenshotGroupPosition(ScreenshotGroupPosition.GROUP, i, -1);
                }
                row++;
                ScreenshotGroupState group = groups.get(i);
                int size = collapsedGroups.contains(group) ? 0 : group.screenshots.size();
                if (position < row + size) {
                    return new ScreenshotGroupPosition(ScreenshotGroupPosition.CHILD, i, position - row);
                }
                row += size;
            }
            return null;
        }
    }

    public final GroupData groupData = new GroupData();
    /** All screenshots of all groups in group order, as the gallery shows them. */
    public final ArrayList<RecycleBinScreenshot> screenshots = new ArrayList<>();
    public Listener listener;

    /** Replaces the groups; with collapsed set every group shows only its header. */
    public void setGroups(List<ScreenshotGroupState> groups, boolean collapsed) {
        groupData.groups.clear();
        groupData.groups.addAll(groups);
        groupData.collapsedGroups.clear();
        if (collapsed) {
            groupData.collapsedGroups.addAll(groups);
        }
    }

    public boolean isGroupExpanded(ScreenshotGroupState group) {
        return !groupData.collapsedGroups.contains(group);
    }

    /** Shows or hides the group's screenshots. */
    public void toggleGroupExpanded(ScreenshotGroupState group) {
        if (!groupData.collapsedGroups.remove(group)) {
            groupData.collapsedGroups.add(group);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        for (ScreenshotGroupState group : groupData.groups) {
            group.selectedScreenshots.clear();
        }
    }

    public HashSet<RecycleBinScreenshot> getSelectedScreenshots() {
        HashSet<RecycleBinScreenshot> selected = new HashSet<>();
        for (ScreenshotGroupState group : groupData.groups) {
            selected.addAll(group.selectedScreenshots);
        }
        return selected;
    }

    public void notifySelectionChanged() {
        if (listener != null) {
            listener.onSelectionChanged(getSelectedScreenshots().size());
        }
    }

    @Override
    public int getItemCount() {
        return groupData.getRowCount();
    }

    @Override
    public int getItemViewType(int position) {
        ScreenshotGroupPosition groupPosition = groupData.getGroupPosition(position);
        return groupPosition.type == ScreenshotGroupPosition.GROUP ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? new HeaderViewHolder(parent.getContext()) : new ItemViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        // Payload 1 refreshes only the tick boxes.
        ScreenshotGroupPosition groupPosition = groupData.getGroupPosition(position);
        ScreenshotGroupState group = groupData.groups.get(groupPosition.groupIndex);
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).checkBox.setChecked(isGroupSelected(group));
        } else {
            ((ItemViewHolder) holder).checkBox.setChecked(group.selectedScreenshots.contains(group.screenshots.get(groupPosition.childIndex)));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ScreenshotGroupPosition groupPosition = groupData.getGroupPosition(position);
        ScreenshotGroupState group = groupData.groups.get(groupPosition.groupIndex);
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            Context context = headerHolder.itemView.getContext();
            headerHolder.titleView.setText(DateUtils.formatDateTime(context, group.time,
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
            headerHolder.countView.setText(group.selectedScreenshots.size() + "/" + group.screenshots.size());
            headerHolder.checkBox.setChecked(isGroupSelected(group));
            return;
        }
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        RecycleBinScreenshot screenshot = group.screenshots.get(groupPosition.childIndex);
        Context context = itemHolder.itemView.getContext();
        Glide.with(context).load(new File(ScreenshotPaths.getRecycleBinDir(context), screenshot.fileName)).centerCrop().into(itemHolder.imageView);
        itemHolder.checkBox.setChecked(group.selectedScreenshots.contains(screenshot));
    }

    private static boolean isGroupSelected(ScreenshotGroupState group) {
        return !group.screenshots.isEmpty() && group.selectedScreenshots.size() >= group.screenshots.size();
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** A day's header: its date, how many are selected, and a box that selects the whole day. */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final ScreenshotAdapter adapter = ScreenshotAdapter.this;
        public final TextView titleView;
        public final TextView countView;
        public final CheckBox checkBox;

        public HeaderViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout layout = (LinearLayout) itemView;
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setGravity(Gravity.CENTER_VERTICAL);
            int padding = dp(context, 12);
            layout.setPadding(padding, padding, padding, padding);
            titleView = new TextView(context);
            layout.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            countView = new TextView(context);
            countView.setPadding(padding, 0, padding, 0);
            layout.addView(countView);
            checkBox = new CheckBox(context);
            checkBox.setClickable(false);
            layout.addView(checkBox);
            checkBox.setFocusable(false);
            titleView.setOnClickListener(v -> {
                ScreenshotGroupPosition groupPosition = groupData.getGroupPosition(getBindingAdapterPosition());
                if (groupPosition != null) {
                    toggleGroupExpanded(groupData.groups.get(groupPosition.groupIndex));
                }
            });
            itemView.setOnClickListener(new ToolbarActionListener(this, 2));
        }
    }

    /** A screenshot's thumbnail; a tap selects or clears it. */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final CheckBox checkBox;

        public ItemViewHolder(Context context) {
            super(new FrameLayout(context));
            FrameLayout layout = (FrameLayout) itemView;
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 110)));
            int margin = dp(context, 2);
            layout.setPadding(margin, margin, margin, margin);
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            checkBox = new CheckBox(context);
            checkBox.setClickable(false);
            layout.addView(checkBox, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
            itemView.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                ScreenshotGroupPosition groupPosition = groupData.getGroupPosition(position);
                if (groupPosition == null) {
                    return;
                }
                ScreenshotGroupState group = groupData.groups.get(groupPosition.groupIndex);
                RecycleBinScreenshot screenshot = group.screenshots.get(groupPosition.childIndex);
                if (!group.selectedScreenshots.remove(screenshot)) {
                    group.selectedScreenshots.add(screenshot);
                }
                notifyItemChanged(position, 1);
                notifyItemChanged(position - groupPosition.childIndex - 1);
                notifySelectionChanged();
            });
        }
    }
}
