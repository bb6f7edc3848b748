package engine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import model.AdInfo;
import storage.manager.ora.R;

/** Rows of the init engine screen: each shows its icon and title, then a spinner until its value is known. */
public class InitEngineAdapter extends RecyclerView.Adapter<InitEngineAdapter.ItemViewHolder> {

    public final Context context;
    public List<AdInfo> items = new ArrayList<>();

    public InitEngineAdapter(Context context) {
        this.context = context;
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView valueView;
        public final ProgressBar progressBar;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            valueView = itemView.findViewById(R.id.tv_value);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_init_engine, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        AdInfo item = items.get(position);
        holder.iconView.setImageResource(item.iconResId);
        holder.titleView.setText(item.title);
        holder.valueView.setText(item.value);
        holder.valueView.setVisibility(item.loading ? View.INVISIBLE : View.VISIBLE);
        holder.progressBar.setVisibility(item.loading ? View.VISIBLE : View.GONE);
    }
}
