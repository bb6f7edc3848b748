package filterpopup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pairs.Pair;
import pairs.ValueConsumer;

/**
 * A drop-down list of filter choices under an optional title. Picking a row marks it, hands its
 * pair (value and label) to the listener and closes the popup.
 */
public class FilterPopupWindow<T> extends PopupWindow {

    public final List<Pair<T, String>> items = new ArrayList<>();
    public final LinearLayout titleContainer;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public int selectedPosition = -1;
    public ValueConsumer listener;

    public FilterPopupWindow(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        titleContainer = new LinearLayout(activity);
        titleContainer.setVisibility(View.GONE);
        int pad = dp(activity, 16);
        titleContainer.setPadding(pad, pad / 2, pad, pad / 2);
        titleView = new TextView(activity);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        titleContainer.addView(titleView);
        root.addView(titleContainer);

        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                int rowPad = dp(parent.getContext(), 16);
                row.setPadding(rowPad, rowPad * 3 / 4, rowPad, rowPad * 3 / 4);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                TextView row = (TextView) holder.itemView;
                row.setText(items.get(position).second);
                row.setTypeface(null, position == selectedPosition ? Typeface.BOLD : Typeface.NORMAL);
                row.setOnClickListener(v -> onItemClick(holder.getBindingAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        root.addView(recyclerView);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private void onItemClick(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        selectedPosition = position;
        recyclerView.getAdapter().notifyDataSetChanged();
        if (listener != null) {
            listener.accept(items.get(position));
        }
        dismiss();
    }

    private static int dp(android.content.Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
