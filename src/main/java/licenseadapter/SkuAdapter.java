package licenseadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pricing.PriceFormatter;
import product.ProductItem;
import product.ProductSelection;
import upgradeadapter.UpgradeOptionsAdapter;

/** Lists the products of an upgrade page with their prices; tapping one selects it. */
public final class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.SkuViewHolder> {
    public final Context context;

    public final UpgradeOptionsAdapter.OnItemSelectedListener listener;

    public List skuList;

    public ProductSelection selection;

    public SkuAdapter(Context context, UpgradeOptionsAdapter.OnItemSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return skuList == null ? 0 : skuList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public SkuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SkuViewHolder(parent.getContext());
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull SkuViewHolder holder, int position) {
        ProductItem item = (ProductItem) skuList.get(position);
        boolean selected = selection != null && selection.index == position;
        holder.priceView.setText(PriceFormatter.getDetailsText(context, item));
        holder.priceView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setSelected(selected);
        holder.itemView.setOnClickListener(v -> {
            int clicked = holder.getBindingAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION || (selection != null && selection.index == clicked)) {
                return;
            }
            selection = new ProductSelection(clicked);
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemSelected((ProductItem) skuList.get(clicked));
            }
        });
    }

    public static final class SkuViewHolder extends RecyclerView.ViewHolder {
        public final TextView priceView;

        public SkuViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout layout = (LinearLayout) itemView;
            layout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
            layout.setPadding(padding, padding, padding, padding);
            priceView = new TextView(context);
            layout.addView(priceView);
        }
    }
}
