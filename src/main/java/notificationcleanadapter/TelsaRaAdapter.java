package notificationcleanadapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import notificationcore.NotificationConfigManager;

/**
 * The apps of the notification cleaner's settings, each with a switch for whether its
 * notifications are cleaned; while the cleaner is off (enabled false) the switches are greyed
 * out. filter keeps the apps whose name contains the search text.
 */
public final class TelsaRaAdapter extends RecyclerView.Adapter<TelsaRaAdapter.ItemViewHolder> {

    /** An app and whether the cleaner takes its notifications. */
    public static final class Item {
        public final String packageName;
        public final String name;
        public boolean intercepted;

        public Item(String packageName, String name, boolean intercepted) {
            this.packageName = packageName;
            this.name = name;
            this.intercepted = intercepted;
        }
    }

    public final Context context;
    public boolean enabled = true;
    public List<Item> allItems = new ArrayList<>();
    public List<Item> shownItems = new ArrayList<>();
    public String keyword;

    public final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Item> result = new ArrayList<>();
            String text = constraint == null ? null : constraint.toString().toLowerCase(Locale.getDefault());
            for (Item item : allItems) {
                if (TextUtils.isEmpty(text) || (item.name != null && item.name.toLowerCase(Locale.getDefault()).contains(text))) {
                    result.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = result;
            results.count = result.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            keyword = constraint == null ? null : constraint.toString();
            shownItems = (List<Item>) results.values;
            notifyDataSetChanged();
        }
    };

    public TelsaRaAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Item> items) {
        allItems = items;
        filter.filter(keyword);
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Item item = shownItems.get(position);
        holder.nameView.setText(item.name);
        try {
            holder.iconView.setImageDrawable(context.getPackageManager().getApplicationIcon(item.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            holder.iconView.setImageDrawable(null);
        }
        holder.itemView.setAlpha(enabled ? 1f : 0.5f);
        holder.switchView.setOnCheckedChangeListener(null);
        holder.switchView.setChecked(item.intercepted);
        holder.switchView.setEnabled(enabled);
        holder.switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.intercepted = isChecked;
            NotificationConfigManager.getInstance(context).setIntercepted(item.packageName, isChecked);
        });
    }

    /** One app row: icon, name and switch. */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final Switch switchView;

        public ItemViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            float density = context.getResources().getDisplayMetrics().density;
            int padding = Math.round(12 * density);
            row.setPadding(padding, padding, padding, padding);
            iconView = new ImageView(context);
            int iconSize = Math.round(36 * density);
            row.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
            nameView = new TextView(context);
            nameView.setPadding(padding, 0, padding, 0);
            row.addView(nameView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            switchView = new Switch(context);
            row.addView(switchView);
        }
    }
}
