package adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ora.lib.similarphoto.model.RecycleBinPhoto;
import photoclean.PhotoRecycleBinController;
import photomodel.RecycleBinPhotoGroup;

/**
 * The recycle bin's photos by group: a header row per group (view type 2, a whole grid line) that
 * checks or expands the group, then, while the group is expanded, one checkable cell per photo
 * (view type 1).
 */
public final class RecycleBinGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PHOTO = 1;
    private static final int TYPE_GROUP = 2;

    public final GroupData groupData = new GroupData();
    /** Every photo of every group, in group order. */
    public final ArrayList<RecycleBinPhoto> allPhotos = new ArrayList<>();
    public Listener listener;

    /** What the list asks of its screen and tells it. */
    public interface Listener {
        boolean isSelectionMode();

        boolean isRecyclePhotoChecked(RecycleBinPhoto recycleBinPhoto);

        boolean isRecyclePhotoGroupChecked(RecycleBinPhotoGroup recycleBinPhotoGroup);

        void onGroupChecked(RecycleBinPhotoGroup recycleBinPhotoGroup, boolean isChecked);

        void onGroupExpanded(RecycleBinPhotoGroup recycleBinPhotoGroup, boolean isChecked);
    }

    /** The groups and which of them are expanded. */
    public static final class GroupData {
        public final List<RecycleBinPhotoGroup> groups = new ArrayList<>();
        public final Set<RecycleBinPhotoGroup> expandedGroups = new HashSet<>();
    }

    public void setGroups(List<? extends RecycleBinPhotoGroup> groups, boolean expanded) {
        groupData.groups.clear();
        groupData.expandedGroups.clear();
        if (groups != null) {
            groupData.groups.addAll(groups);
            if (expanded) {
                groupData.expandedGroups.addAll(groups);
            }
        }
    }

    public void expandAll() {
        groupData.expandedGroups.addAll(groupData.groups);
    }

    public boolean isGroupExpanded(RecycleBinPhotoGroup group) {
        return groupData.expandedGroups.contains(group);
    }

    /** The checked photos of every group. */
    public ArrayList<RecycleBinPhoto> getSelectedPhotos() {
        ArrayList<RecycleBinPhoto> selected = new ArrayList<>();
        for (RecycleBinPhotoGroup group : groupData.groups) {
            selected.addAll(group.selectedPhotos);
        }
        return selected;
    }

    /** Redraws the rows after the checked photos changed. */
    public void updateSelection() {
        notifyItemRangeChanged(0, getItemCount());
    }

    /** The group and, for a photo row, the photo at an adapter position. */
    private Object[] find(int position) {
        int row = 0;
        for (RecycleBinPhotoGroup group : groupData.groups) {
            if (row == position) {
                return new Object[] {group, null};
            }
            row++;
            if (isGroupExpanded(group)) {
                int size = group.photos.size();
                if (position < row + size) {
                    return new Object[] {group, group.photos.get(position - row)};
                }
                row += size;
            }
        }
        return new Object[] {null, null};
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (RecycleBinPhotoGroup group : groupData.groups) {
            count += 1 + (isGroupExpanded(group) ? group.photos.size() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return find(position)[1] == null ? TYPE_GROUP : TYPE_PHOTO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return viewType == TYPE_GROUP ? new GroupViewHolder(context) : new PhotoViewHolder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object[] found = find(position);
        RecycleBinPhotoGroup group = (RecycleBinPhotoGroup) found[0];
        Context context = holder.itemView.getContext();
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder groupHolder = (GroupViewHolder) holder;
            long time = group.photos.isEmpty() ? 0 : group.photos.get(0).deletedTime;
            groupHolder.titleView.setText(DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE));
            groupHolder.checkBox.setChecked(!group.photos.isEmpty() && group.selectedPhotos.size() >= group.photos.size());
        } else {
            RecycleBinPhoto photo = (RecycleBinPhoto) found[1];
            PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
            File file = new File(PhotoRecycleBinController.getInstance(context).folder, photo.fileName);
            Glide.with(context).load(file).centerCrop().into(photoHolder.imageView);
            photoHolder.checkBox.setChecked(group.selectedPhotos.contains(photo));
        }
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** A group header: tapping it expands or collapses the group, its box checks every photo. */
    public final class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleView;
        public final CheckBox checkBox;

        public GroupViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(dp(context, 16), dp(context, 8), dp(context, 8), dp(context, 8));
            titleView = new TextView(context);
            row.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            checkBox = new CheckBox(context);
            row.addView(checkBox);
            row.setOnClickListener(this);
            checkBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getBindingAdapterPosition();
            if (position < 0) {
                return;
            }
            RecycleBinPhotoGroup group = (RecycleBinPhotoGroup) find(position)[0];
            if (group == null) {
                return;
            }
            if (view == checkBox) {
                boolean checked = checkBox.isChecked();
                group.selectedPhotos.clear();
                if (checked) {
                    group.selectedPhotos.addAll(group.photos);
                }
                if (listener != null) {
                    listener.onGroupChecked(group, checked);
                }
                updateSelection();
            } else {
                boolean expand = !isGroupExpanded(group);
                if (expand) {
                    groupData.expandedGroups.add(group);
                } else {
                    groupData.expandedGroups.remove(group);
                }
                if (listener != null) {
                    listener.onGroupExpanded(group, expand);
                }
                notifyDataSetChanged();
            }
        }
    }

    /** A photo cell with its check box. */
    public final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView imageView;
        public final CheckBox checkBox;

        public PhotoViewHolder(Context context) {
            super(new FrameLayout(context));
            FrameLayout cell = (FrameLayout) itemView;
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 120)));
            cell.setPadding(dp(context, 2), dp(context, 2), dp(context, 2), dp(context, 2));
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            checkBox = new CheckBox(context);
            cell.addView(checkBox, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
            cell.setOnClickListener(this);
            checkBox.setClickable(false);
        }

        @Override
        public void onClick(View view) {
            int position = getBindingAdapterPosition();
            if (position < 0) {
                return;
            }
            Object[] found = find(position);
            RecycleBinPhotoGroup group = (RecycleBinPhotoGroup) found[0];
            RecycleBinPhoto photo = (RecycleBinPhoto) found[1];
            if (group == null || photo == null) {
                return;
            }
            if (!group.selectedPhotos.remove(photo)) {
                group.selectedPhotos.add(photo);
            }
            updateSelection();
        }
    }
}
