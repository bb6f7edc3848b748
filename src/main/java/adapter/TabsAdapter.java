package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import browsercore.ThumbnailFiles;
import model.TabInfo;
import ora.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;

/**
 * The secure browser's open tabs as cards: each shows its title, a close button and the tab's last
 * thumbnail; the current tab's title is bold.
 */
public final class TabsAdapter extends RecyclerView.Adapter<TabsAdapter.TabViewHolder> {
    public final WebBrowserManageTabActivity activity;
    public final ArrayList<TabInfo> tabs = new ArrayList<>();
    public long currentTabId;
    public Listener listener;

    public TabsAdapter(WebBrowserManageTabActivity activity) {
        this.activity = activity;
    }

    /** Told which tab was opened or closed. */
    public interface Listener {
        void onTabClicked(TabInfo tab);

        void onTabClosed(TabInfo tab);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        TabInfo tab = tabs.get(position);
        holder.titleView.setText(tab.getTitle(activity));
        holder.titleView.setTypeface(null, tab.id == currentTabId ? Typeface.BOLD : Typeface.NORMAL);
        File thumbnail = ThumbnailFiles.getThumbnailFile(activity, tab.id);
        Glide.with(activity).load(thumbnail).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(holder.thumbnailView);
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** One tab card. */
    public final class TabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleView;
        public final TextView closeView;
        public final ImageView thumbnailView;

        public TabViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout card = (LinearLayout) itemView;
            card.setOrientation(LinearLayout.VERTICAL);
            card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            card.setPadding(dp(context, 4), dp(context, 4), dp(context, 4), dp(context, 4));
            LinearLayout header = new LinearLayout(context);
            header.setGravity(Gravity.CENTER_VERTICAL);
            titleView = new TextView(context);
            titleView.setSingleLine(true);
            header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            closeView = new TextView(context);
            closeView.setText("\u00D7");
            closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            closeView.setPadding(dp(context, 8), 0, dp(context, 8), 0);
            header.addView(closeView);
            card.addView(header);
            thumbnailView = new ImageView(context);
            thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            card.addView(thumbnailView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 160)));
            card.setOnClickListener(this);
            closeView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getBindingAdapterPosition();
            if (position < 0 || position >= tabs.size() || listener == null) {
                return;
            }
            if (view == closeView) {
                listener.onTabClosed(tabs.get(position));
            } else {
                listener.onTabClicked(tabs.get(position));
            }
        }
    }

    /** Compares two tab lists; a tab whose current state changed is redrawn. */
    public static final class DiffCallback extends DiffUtil.Callback {
        public final List<TabInfo> oldTabs;
        public final List<TabInfo> newTabs;
        public final long oldCurrentTabId;
        public final long newCurrentTabId;

        public DiffCallback(List<TabInfo> oldTabs, List<TabInfo> newTabs, long oldCurrentTabId, long newCurrentTabId) {
            this.oldTabs = oldTabs;
            this.newTabs = newTabs;
            this.oldCurrentTabId = oldCurrentTabId;
            this.newCurrentTabId = newCurrentTabId;
        }

        @Override
        public int getOldListSize() {
            return oldTabs.size();
        }

        @Override
        public int getNewListSize() {
            return newTabs.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldTabs.get(oldItemPosition).id == newTabs.get(newItemPosition).id;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            TabInfo oldTab = oldTabs.get(oldItemPosition);
            TabInfo newTab = newTabs.get(newItemPosition);
            return (oldTab.id == oldCurrentTabId) == (newTab.id == newCurrentTabId)
                    && Objects.equals(oldTab.url, newTab.url)
                    && Objects.equals(oldTab.title, newTab.title);
        }
    }
}
