package adapters;

import android.content.Context;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import models.DuplicateGroup;
import ora.lib.elvifen.model.FileInfo;

/**
 * Groups of identical files: a header row per group, then one checkable row per file; keeps the
 * number and total size of the checked files.
 */
public final class DuplicateFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_FILE = 2;

    public final List<DuplicateGroup> items = new ArrayList<>();
    public int selectedCount;
    public long selectedSize;

    public void setGroups(List<DuplicateGroup> groups) {
        items.clear();
        if (groups != null) {
            items.addAll(groups);
        }
    }

    /** The group at a group index, or null out of range. */
    public DuplicateGroup getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /** Checks every file of every group. */
    public void selectAll() {
        for (DuplicateGroup group : items) {
            group.selectedFiles.addAll(group.files);
        }
        updateSelection();
        notifyDataSetChanged();
    }

    /** Recounts the checked files and their size. */
    public void updateSelection() {
        int count = 0;
        long size = 0;
        for (DuplicateGroup group : items) {
            for (FileInfo file : group.selectedFiles) {
                count++;
                size += file.size;
            }
        }
        selectedCount = count;
        selectedSize = size;
    }

    /** Redraws every row after the checked files changed. */
    public void notifySelectionChanged() {
        notifyItemRangeChanged(0, getItemCount());
    }

    /** The group and, for a file row, the file at an adapter position. */
    private Object[] find(int position) {
        int row = 0;
        for (DuplicateGroup group : items) {
            if (row == position) {
                return new Object[] {group, null};
            }
            row++;
            if (position < row + group.files.size()) {
                return new Object[] {group, group.files.get(position - row)};
            }
            row += group.files.size();
        }
        return new Object[] {null, null};
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (DuplicateGroup group : items) {
            count += 1 + group.files.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return find(position)[1] == null ? TYPE_GROUP : TYPE_FILE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return viewType == TYPE_GROUP ? new GroupViewHolder(context) : new FileViewHolder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object[] found = find(position);
        DuplicateGroup group = (DuplicateGroup) found[0];
        Context context = holder.itemView.getContext();
        if (holder instanceof GroupViewHolder) {
            long size = group.files.isEmpty() ? 0 : group.files.get(0).size;
            ((GroupViewHolder) holder).titleView.setText(group.files.size() + " \u00D7 " + Formatter.formatFileSize(context, size));
        } else {
            FileInfo file = (FileInfo) found[1];
            FileViewHolder fileHolder = (FileViewHolder) holder;
            fileHolder.nameView.setText(file.getName());
            fileHolder.pathView.setText(file.path);
            fileHolder.checkBox.setChecked(group.selectedFiles.contains(file));
        }
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** A group header: how many copies and the size of each. */
    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public GroupViewHolder(Context context) {
            super(new TextView(context));
            titleView = (TextView) itemView;
            titleView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            titleView.setPadding(dp(context, 16), dp(context, 12), dp(context, 16), dp(context, 4));
        }
    }

    /** A file row; tapping it checks or unchecks the file. */
    public final class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView nameView;
        public final TextView pathView;
        public final CheckBox checkBox;

        public FileViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(dp(context, 16), dp(context, 4), dp(context, 8), dp(context, 4));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            nameView = new TextView(context);
            pathView = new TextView(context);
            texts.addView(nameView);
            texts.addView(pathView);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            checkBox = new CheckBox(context);
            checkBox.setClickable(false);
            row.addView(checkBox);
            row.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getBindingAdapterPosition();
            if (position < 0) {
                return;
            }
            Object[] found = find(position);
            DuplicateGroup group = (DuplicateGroup) found[0];
            FileInfo file = (FileInfo) found[1];
            if (group == null || file == null) {
                return;
            }
            if (!group.selectedFiles.remove(file)) {
                group.selectedFiles.add(file);
            }
            updateSelection();
            notifyItemChanged(position);
        }
    }
}
