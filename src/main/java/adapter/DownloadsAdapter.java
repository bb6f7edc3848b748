package adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import downloadmodel.DownloadItem;
import model.DownloadGroup;

/**
 * The browser's downloads by day: a header row per day, then one row per download with its file
 * name and size. Tapping a download tells the callback.
 */
public final class DownloadsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_ITEM = 2;

    public final List<DownloadGroup> items = new ArrayList<>();
    /** The rows: a DownloadGroup for a header, a DownloadItem for a download. */
    private final List<Object> rows = new ArrayList<>();
    public Callback listener;

    /** Told which download was tapped. */
    public interface Callback {
        void onItemClicked(DownloadItem download);
    }

    public void setGroups(List<DownloadGroup> groups) {
        items.clear();
        if (groups != null) {
            items.addAll(groups);
        }
        rows.clear();
        rows.addAll(flatten(items));
    }

    static List<Object> flatten(List<DownloadGroup> groups) {
        List<Object> flat = new ArrayList<>();
        if (groups != null) {
            for (DownloadGroup group : groups) {
                flat.add(group);
                flat.addAll(group.items);
            }
        }
        return flat;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof DownloadGroup ? TYPE_GROUP : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return viewType == TYPE_GROUP ? new GroupViewHolder(context) : new DownloadViewHolder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        Context context = holder.itemView.getContext();
        if (holder instanceof GroupViewHolder) {
            ((GroupViewHolder) holder).titleView.setText(DateUtils.formatDateTime(context,
                    ((DownloadGroup) row).day, DateUtils.FORMAT_SHOW_DATE));
        } else {
            DownloadItem download = (DownloadItem) row;
            DownloadViewHolder downloadHolder = (DownloadViewHolder) holder;
            downloadHolder.nameView.setText(download.file.getName());
            downloadHolder.sizeView.setText(Formatter.formatFileSize(context, download.totalSize));
        }
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** The day header. */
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

    /** One download. */
    public final class DownloadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView nameView;
        public final TextView sizeView;

        public DownloadViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout layout = (LinearLayout) itemView;
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setPadding(dp(context, 16), dp(context, 8), dp(context, 16), dp(context, 8));
            nameView = new TextView(context);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            sizeView = new TextView(context);
            layout.addView(nameView);
            layout.addView(sizeView);
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getBindingAdapterPosition();
            if (position >= 0 && position < rows.size() && listener != null) {
                listener.onItemClicked((DownloadItem) rows.get(position));
            }
        }
    }

    /** Compares the rows of two download lists. */
    public static final class DiffCallback extends DiffUtil.Callback {
        public final List<Object> oldRows;
        public final List<Object> newRows;

        public DiffCallback(List<DownloadGroup> oldGroups, List<DownloadGroup> newGroups) {
            this.oldRows = flatten(oldGroups);
            this.newRows = flatten(newGroups);
        }

        @Override
        public int getOldListSize() {
            return oldRows.size();
        }

        @Override
        public int getNewListSize() {
            return newRows.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            Object oldRow = oldRows.get(oldItemPosition);
            Object newRow = newRows.get(newItemPosition);
            if (oldRow instanceof DownloadGroup && newRow instanceof DownloadGroup) {
                return ((DownloadGroup) oldRow).day == ((DownloadGroup) newRow).day;
            }
            return oldRow.equals(newRow);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Object oldRow = oldRows.get(oldItemPosition);
            Object newRow = newRows.get(newItemPosition);
            if (oldRow instanceof DownloadItem && newRow instanceof DownloadItem) {
                DownloadItem oldItem = (DownloadItem) oldRow;
                DownloadItem newItem = (DownloadItem) newRow;
                return oldItem.totalSize == newItem.totalSize && oldItem.downloadedSize == newItem.downloadedSize
                        && oldItem.status == newItem.status;
            }
            return areItemsTheSame(oldItemPosition, newItemPosition);
        }
    }
}
