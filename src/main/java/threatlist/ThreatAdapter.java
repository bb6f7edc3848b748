package threatlist;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ora.lib.antivirus.model.ThreatData;

/**
 * The antivirus result list: a header row for each group followed by one row per threat in it.
 * Groups with no threats are still listed until refreshGroups hands over the visible ones.
 */
public class ThreatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Told when a threat row is clicked, with the row to anchor its actions to. */
    public interface Listener {
        void onThreatClicked(View row, ThreatData threat);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_THREAT = 1;

    public final Context context;
    public Listener listener;
    public List<ThreatGroup> groups = new ArrayList<>();
    public List<ThreatGroup> visibleGroups = new ArrayList<>();
    private final List<Object> rows = new ArrayList<>();

    public ThreatAdapter(Context context) {
        this.context = context;
    }

    public void setGroups(List<ThreatGroup> groups) {
        this.groups = groups == null ? new ArrayList<>() : groups;
        this.visibleGroups = new ArrayList<>(this.groups);
        rebuild(this.visibleGroups);
    }

    /** Shows only the given groups, keeping the full list in {@link #groups}. */
    public void refreshGroups(List<ThreatGroup> shown) {
        rebuild(shown == null ? new ArrayList<>() : shown);
    }

    private void rebuild(List<ThreatGroup> shown) {
        rows.clear();
        for (ThreatGroup group : shown) {
            rows.add(group);
            if (group.threats != null) {
                rows.addAll(group.threats);
            }
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof ThreatGroup ? TYPE_HEADER : TYPE_THREAT;
    }

    private int dp(int v) {
        return Math.round(v * context.getResources().getDisplayMetrics().density);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(dp(16), dp(10), dp(16), dp(10));
        ImageView icon = new ImageView(parent.getContext());
        row.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        LinearLayout texts = new LinearLayout(parent.getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(dp(12), 0, 0, 0);
        TextView title = new TextView(parent.getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewType == TYPE_HEADER ? 16 : 14);
        TextView detail = new TextView(parent.getContext());
        detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        texts.addView(title);
        texts.addView(detail);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return new RowHolder(row, icon, title, detail);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RowHolder h = (RowHolder) holder;
        Object row = rows.get(position);
        if (row instanceof ThreatGroup) {
            ThreatGroup group = (ThreatGroup) row;
            h.icon.setVisibility(View.VISIBLE);
            if (group.iconResId != 0) {
                h.icon.setImageResource(group.iconResId);
            }
            h.title.setText(group.title);
            h.detail.setText(String.valueOf(group.getItemCount()));
            h.itemView.setOnClickListener(null);
        } else {
            final ThreatData threat = (ThreatData) row;
            h.icon.setVisibility(View.INVISIBLE);
            h.title.setText(threat.title);
            h.detail.setText(threat.getPackageName() != null ? threat.getPackageName() : threat.path);
            h.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onThreatClicked(v, threat);
                }
            });
        }
    }

    static final class RowHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView detail;

        RowHolder(View itemView, ImageView icon, TextView title, TextView detail) {
            super(itemView);
            this.icon = icon;
            this.title = title;
            this.detail = detail;
        }
    }
}
