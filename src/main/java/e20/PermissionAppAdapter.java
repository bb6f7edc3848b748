package e20;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import ora.lib.permissionmanager.ui.fragment.PermissionManagerLabelFragment.Label;

/**
 * Lists the permission groups one app asks for: by default in the order given, and sortItems
 * orders them by name.
 */
public final class PermissionAppAdapter extends RecyclerView.Adapter<PermissionAppAdapter.GroupViewHolder> {
    /** The groups as the presenter gave them. */
    public List items = new ArrayList<>();

    private final ArrayList<Label> shownItems = new ArrayList<>();

    /** Shows the groups; byDefault keeps their given order. */
    public void setData(List items, boolean byDefault) {
        this.items = items == null ? new ArrayList<>() : items;
        shownItems.clear();
        for (Object item : this.items) {
            shownItems.add((Label) item);
        }
        if (!byDefault) {
            sortItems();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void sortItems() {
        shownItems.sort(Comparator.comparing((Label label) -> label.name, String.CASE_INSENSITIVE_ORDER));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        holder.nameView.setText(shownItems.get(position).name);
    }

    /** A permission group row: its name. */
    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public GroupViewHolder(TextView view) {
            super(view);
            nameView = view;
        }
    }
}
