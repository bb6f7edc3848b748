package photoprivacyadapter;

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

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.browser.model.ImageInfo;
import app.browser.model.ImageInfoList;
import app.recycler.GroupedAdapter;
import app.ui.listener2.ActionClickListener;
import app.ui.listener2.MultiClickListener;
import ora.lib.photoprivacy.ui.activity.ActivityRef;
import ora.lib.photoprivacy.ui.activity.PhotoPrivacyMainActivity;

/**
 * The photos that carry a location, in groups: a header row with the photo count once photos are
 * shown, then per group a title row that selects or clears the group and a thumbnail per photo.
 */
public final class PhotoAdapter extends GroupedAdapter<ImageInfoList, PhotoAdapter.GroupViewHolder, PhotoAdapter.PhotoViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;

    public ActivityRef activityRef;
    public final List<ImageInfoList> groups = items;
    /**
     * Every photo of the groups, in group order.
     */
    public final ArrayList photoItems = new ArrayList();
    public final ArrayList photos = photoItems;
    /**
     * The photo count the header shows; 0 until photos are shown, and no header till then.
     */
    public int itemCount;

    public boolean hasHeader() {
        return itemCount > 0;
    }

    private int headerOffset() {
        return hasHeader() ? 1 : 0;
    }

    public HashSet<ImageInfo> getSelectedImages() {
        HashSet<ImageInfo> selected = new HashSet<>();
        for (ImageInfoList group : groups) {
            selected.addAll(group.selection);
        }
        return selected;
    }

    public void selectAll() {
        for (ImageInfoList group : groups) {
            group.selection.addAll(group.items);
        }
        notifyDataSetChanged();
        updateSelection();
    }

    /**
     * Brings the page's select-all box and clear button in line with the selection.
     */
    public void updateSelection() {
        if (activityRef == null) {
            return;
        }
        PhotoPrivacyMainActivity activity = activityRef.activity;
        int selected = getSelectedImages().size();
        if (activity.selectAllCheckBox != null) {
            activity.selectAllCheckBox.setChecked(selected > 0 && selected == photoItems.size());
        }
        if (activity.clearButton != null) {
            activity.clearButton.setEnabled(selected > 0);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + headerOffset();
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0) {
            return VIEW_TYPE_HEADER;
        }
        return super.getItemViewType(position - headerOffset());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = dp(parent.getContext(), 16);
            textView.setPadding(padding, padding, padding, padding);
            return new RecyclerView.ViewHolder(textView) {
            };
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (hasHeader() && position == 0) {
            ((TextView) viewHolder.itemView).setText(String.valueOf(itemCount));
            return;
        }
        super.onBindViewHolder(viewHolder, position - headerOffset());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        onBindViewHolder(viewHolder, position);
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
        ImageInfoList list = getItem(group);
        holder.titleView.setText(list.name);
        holder.checkBox.setChecked(!list.items.isEmpty() && list.selection.size() >= list.items.size());
        holder.itemView.setOnClickListener(v -> {
            if (list.selection.size() >= list.items.size()) {
                list.selection.clear();
            } else {
                list.selection.addAll(list.items);
            }
            notifyDataSetChanged();
            updateSelection();
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int group, int position) {
        PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
        ImageInfoList list = getItem(group);
        ImageInfo image = list.getItem(position);
        Glide.with(holder.imageView.getContext()).load(new File(image.path)).centerCrop().into(holder.imageView);
        holder.checkBox.setChecked(list.selection.contains(image));
        holder.checkBox.setOnClickListener(v -> {
            if (!list.selection.remove(image)) {
                list.selection.add(image);
            }
            notifyDataSetChanged();
            updateSelection();
        });
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final CheckBox checkBox;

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
        }
    }

    /**
     * A photo thumbnail: tapping it opens the viewer, its pin opens the location, its box selects it.
     */
    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final PhotoAdapter this$0 = PhotoAdapter.this;
        public final ImageView imageView;
        public final ImageView locationView;
        public final CheckBox checkBox;

        public PhotoViewHolder(Context context) {
            super(new FrameLayout(context));
            FrameLayout layout = (FrameLayout) itemView;
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 110)));
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            locationView = new ImageView(context);
            locationView.setImageResource(android.R.drawable.ic_dialog_map);
            layout.addView(locationView, new FrameLayout.LayoutParams(dp(context, 24), dp(context, 24), Gravity.START | Gravity.BOTTOM));
            checkBox = new CheckBox(context);
            layout.addView(checkBox, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
            itemView.setOnClickListener(new MultiClickListener(this, 1));
            locationView.setOnClickListener(new ActionClickListener(this, 2));
        }
    }
}
