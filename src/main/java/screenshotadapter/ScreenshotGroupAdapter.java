package screenshotadapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;

import app.recycler.GroupedAdapter;
import app.ui.callback.ItemActionClickListener;
import app.ui.callback.MultiActionClickListener;
import ora.lib.screenshotclean.model.Screenshot;
import screenshotmodel.ScreenshotGroup;

/**
 * Screenshots in groups by day: a header row per group that selects or clears the whole group,
 * then one selectable thumbnail per screenshot.
 */
public final class ScreenshotGroupAdapter extends GroupedAdapter<ScreenshotGroup,
        ScreenshotGroupAdapter.GroupViewHolder, ScreenshotGroupAdapter.ScreenshotViewHolder> {

    /**
     * Told when the selection changes.
     */
    public interface ClickHandler {
        void onSelectionChanged();
    }

    public ClickHandler clickHandler;

    /**
     * No header row is shown above the groups.
     */
    public boolean hasHeader() {
        return false;
    }

    public void onSelectionChanged() {
        if (clickHandler != null) {
            clickHandler.onSelectionChanged();
        }
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        return new GroupViewHolder(parent.getContext());
    }

    @Override
    public ScreenshotViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ScreenshotViewHolder(parent.getContext());
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder viewHolder, int group) {
        GroupViewHolder holder = (GroupViewHolder) viewHolder;
        ScreenshotGroup screenshotGroup = getItem(group);
        holder.titleView.setText(screenshotGroup.title);
        holder.checkBox.setChecked(!screenshotGroup.screenshots.isEmpty()
                && screenshotGroup.selected.size() >= screenshotGroup.screenshots.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int group, int position) {
        ScreenshotViewHolder holder = (ScreenshotViewHolder) viewHolder;
        ScreenshotGroup screenshotGroup = getItem(group);
        Screenshot screenshot = screenshotGroup.getScreenshot(position);
        Glide.with(holder.imageView.getContext()).load(new File(screenshot.path)).centerCrop().into(holder.imageView);
        holder.checkBox.setChecked(screenshotGroup.selected.contains(screenshot));
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final ScreenshotGroupAdapter outer = ScreenshotGroupAdapter.this;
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
            itemView.setOnClickListener(new MultiActionClickListener(this, 1));
        }
    }

    public final class ScreenshotViewHolder extends RecyclerView.ViewHolder {
        public final ScreenshotGroupAdapter outer = ScreenshotGroupAdapter.this;
        public final ImageView imageView;
        public final CheckBox checkBox;

        public ScreenshotViewHolder(Context context) {
            super(new FrameLayout(context));
            FrameLayout layout = (FrameLayout) itemView;
            int size = dp(context, 110);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            checkBox = new CheckBox(context);
            checkBox.setClickable(false);
            layout.addView(checkBox, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.END | android.view.Gravity.TOP));
            itemView.setOnClickListener(new ItemActionClickListener(this, 1));
        }
    }
}
