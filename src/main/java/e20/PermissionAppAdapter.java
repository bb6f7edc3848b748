package e20;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import appinfo.AppPermissionInfo;

/**
 * Lists the apps with how many sensitive permissions each asks for. By default the apps asking
 * for the most come first; sortItems orders them by name.
 */
public final class PermissionAppAdapter extends RecyclerView.Adapter<PermissionAppAdapter.AppViewHolder> {
    /** The apps as the presenter gave them. */
    public List items = new ArrayList<>();

    private final ArrayList<AppPermissionInfo> shownItems = new ArrayList<>();

    /** Shows the apps; byDefault puts the apps asking for the most permissions first. */
    public void setData(List items, boolean byDefault) {
        List source = items == null ? new ArrayList<>() : items;
        ArrayList<AppPermissionInfo> copy = new ArrayList<>();
        for (Object item : source) {
            copy.add((AppPermissionInfo) item);
        }
        this.items = source;
        shownItems.clear();
        shownItems.addAll(copy);
        if (byDefault) {
            shownItems.sort(Comparator.comparingInt((AppPermissionInfo info) -> info.permissionCount).reversed());
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void sortItems() {
        shownItems.sort(Comparator.comparing((AppPermissionInfo info) -> info.label == null ? "" : info.label,
                String.CASE_INSENSITIVE_ORDER));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        AppPermissionInfo info = shownItems.get(position);
        holder.nameView.setText(info.label);
        holder.countView.setText(String.valueOf(info.permissionCount));
        PackageManager packageManager = holder.itemView.getContext().getPackageManager();
        try {
            holder.iconView.setImageDrawable(packageManager.getApplicationIcon(info.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            holder.iconView.setImageDrawable(null);
        }
    }

    /** An app row: icon, name and the number of sensitive permissions. */
    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;

        public final TextView nameView;

        public final TextView countView;

        public AppViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout layout = (LinearLayout) itemView;
            layout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            layout.setPadding(padding, padding, padding, padding);
            iconView = new ImageView(context);
            layout.addView(iconView, new LinearLayout.LayoutParams(padding * 3, padding * 3));
            nameView = new TextView(context);
            nameView.setPadding(padding, 0, padding, 0);
            layout.addView(nameView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            countView = new TextView(context);
            layout.addView(countView);
        }
    }
}
