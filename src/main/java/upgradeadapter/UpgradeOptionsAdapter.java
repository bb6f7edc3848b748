package upgradeadapter;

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
import product.ProductItemGroup;

/**
 * Lists the upgrade options with their prices; tapping one selects it and tells the listener.
 */
public final class UpgradeOptionsAdapter extends RecyclerView.Adapter<UpgradeOptionsAdapter.OptionViewHolder> {

    public interface OnItemSelectedListener {
        void onItemSelected(ProductItem item);
    }

    public final Context context;
    public final OnItemSelectedListener listener;
    public List productItems;
    public ProductItemGroup productItemGroup;
    public int selectedPosition;

    public UpgradeOptionsAdapter(Context context, OnItemSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return productItems == null ? 0 : productItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        ProductItem item = (ProductItem) productItems.get(position);
        holder.priceView.setText(PriceFormatter.format(context, item.getCurrencyInfo(), item.getPriceInfo().price));
        holder.priceView.setTypeface(null, position == selectedPosition ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            int clicked = holder.getBindingAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION || clicked == selectedPosition) {
                return;
            }
            selectedPosition = clicked;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemSelected((ProductItem) productItems.get(clicked));
            }
        });
    }

    public static final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final TextView priceView;

        public OptionViewHolder(Context context) {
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
