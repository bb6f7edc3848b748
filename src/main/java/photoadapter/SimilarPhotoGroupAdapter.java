package photoadapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import adapter.SimilarPhotoAdapterListener;
import app.recycler.GroupedAdapter;
import photo.recyclebin.PhotoGroup;
import photo.recyclebin.RecycleBinPhotoItem;

/**
 * Groups of similar photos: a header row per group that selects every photo of the group but its
 * best one, or clears the group, then one selectable thumbnail per photo. The selection lives in
 * each group's selectedItems; selectedCount and selectedSize sum it up.
 */
public class SimilarPhotoGroupAdapter extends GroupedAdapter<PhotoGroup,
        SimilarPhotoGroupAdapter.GroupViewHolder, SimilarPhotoGroupAdapter.PhotoViewHolder> {

    /** Rebinds only the rows' check state. */
    public static final Object PAYLOAD_SELECTION = new Object();

    /** While scanning no rows are shown. */
    public boolean isScanning;
    public int selectedCount;
    public long selectedSize;
    public SimilarPhotoAdapterListener listener;

    @Override
    public int getItemCount() {
        return isScanning ? 0 : super.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        Position pos = GroupHelper.findPosition(position, items);
        PhotoGroup group = getItem(pos.group);
        if (pos.child < 0) {
            return -1L - System.identityHashCode(group);
        }
        return ((RecycleBinPhotoItem) group.items.get(pos.child)).file.getAbsolutePath().hashCode() & 0xffffffffL;
    }

    /** Every selected photo of every group. */
    public HashSet<RecycleBinPhotoItem> getSelectedPhotos() {
        HashSet<RecycleBinPhotoItem> selected = new HashSet<>();
        for (PhotoGroup group : items) {
            selected.addAll(group.selectedItems);
        }
        return selected;
    }

    /** Selects every photo but the best one of each group. */
    public void selectAll() {
        for (PhotoGroup group : items) {
            selectAllButBest(group);
        }
        updateSelection();
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    /** Sums the selection up again into selectedCount and selectedSize. */
    public void updateSelection() {
        int count = 0;
        long size = 0;
        for (PhotoGroup group : items) {
            for (RecycleBinPhotoItem photo : group.selectedItems) {
                count++;
                size += photo.size;
            }
        }
        selectedCount = count;
        selectedSize = size;
    }

    /** Rebinds the check state of every row. */
    public void notifySelectionChanged() {
        notifyItemRangeChanged(0, getItemCount(), PAYLOAD_SELECTION);
    }

    static void selectAllButBest(PhotoGroup group) {
        RecycleBinPhotoItem best = group.getBestItem();
        group.selectedItems.clear();
        for (Object item : group.items) {
            if (item != best) {
                group.selectedItems.add((RecycleBinPhotoItem) item);
            }
        }
    }

    boolean isGroupChecked(PhotoGroup group) {
        if (listener != null && listener.isPhotoGroupChecked(group)) {
            return true;
        }
        return !group.selectedItems.isEmpty() && group.selectedItems.size() >= group.items.size() - 1;
    }

    void toggleGroup(int groupIndex) {
        PhotoGroup group = getItem(groupIndex);
        if (group == null) {
            return;
        }
        boolean checked = !isGroupChecked(group);
        if (checked) {
            selectAllButBest(group);
        } else {
            group.selectedItems.clear();
        }
        if (listener != null) {
            listener.onGroupChecked(group, checked);
        }
        updateSelection();
        notifySelectionChanged();
    }

    void togglePhoto(int groupIndex, int photoIndex) {
        PhotoGroup group = getItem(groupIndex);
        if (group == null || listener != null && !listener.isSelectionMode()) {
            return;
        }
        RecycleBinPhotoItem photo = (RecycleBinPhotoItem) group.items.get(photoIndex);
        boolean checked = !group.selectedItems.remove(photo);
        if (checked) {
            group.selectedItems.add(photo);
        }
        if (listener != null) {
            listener.onPhotoChecked(photo, checked);
        }
        updateSelection();
        notifySelectionChanged();
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        return new GroupViewHolder(parent.getContext());
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent) {
        return new PhotoViewHolder(parent.getContext());
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder viewHolder, int group) {
        GroupViewHolder holder = (GroupViewHolder) viewHolder;
        PhotoGroup photoGroup = getItem(group);
        holder.groupIndex = group;
        holder.titleView.setText(DateFormat.getDateInstance().format(new Date(photoGroup.getFirstItemTime())));
        holder.checkBox.setChecked(isGroupChecked(photoGroup));
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder viewHolder, int group, int position, List<Object> payloads) {
        onBindGroupViewHolder(viewHolder, group);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int group, int position) {
        PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
        PhotoGroup photoGroup = getItem(group);
        RecycleBinPhotoItem photo = (RecycleBinPhotoItem) photoGroup.items.get(position);
        holder.groupIndex = group;
        holder.photoIndex = position;
        Glide.with(holder.imageView.getContext()).load(photo.file).centerCrop().into(holder.imageView);
        bindCheck(holder, photoGroup, photo);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder viewHolder, int group, int position, int absolutePosition, List<Object> payloads) {
        if (payloads.contains(PAYLOAD_SELECTION)) {
            PhotoGroup photoGroup = getItem(group);
            bindCheck(viewHolder, photoGroup, (RecycleBinPhotoItem) photoGroup.items.get(position));
        } else {
            onBindViewHolder(viewHolder, group, position);
        }
    }

    private void bindCheck(PhotoViewHolder holder, PhotoGroup group, RecycleBinPhotoItem photo) {
        boolean checked = group.selectedItems.contains(photo) || listener != null && listener.isPhotoChecked(photo);
        holder.checkBox.setChecked(checked);
        holder.bestView.setVisibility(photo == group.getBestItem() ? TextView.VISIBLE : TextView.GONE);
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final CheckBox checkBox;
        public int groupIndex;

        public GroupViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout layout = (LinearLayout) itemView;
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = dp(context, 12);
            layout.setPadding(padding, padding, padding, padding);
            titleView = new TextView(context);
            layout.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            checkBox = new CheckBox(context);
            checkBox.setClickable(false);
            layout.addView(checkBox);
            itemView.setOnClickListener(v -> toggleGroup(groupIndex));
        }
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final CheckBox checkBox;
        public final TextView bestView;
        public int groupIndex;
        public int photoIndex;

        public PhotoViewHolder(Context context) {
            super(new FrameLayout(context));
            FrameLayout layout = (FrameLayout) itemView;
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 110)));
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            bestView = new TextView(context);
            bestView.setText("Best");
            layout.addView(bestView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.BOTTOM));
            checkBox = new CheckBox(context);
            checkBox.setClickable(false);
            layout.addView(checkBox, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
            itemView.setOnClickListener(v -> togglePhoto(groupIndex, photoIndex));
        }
    }
}
