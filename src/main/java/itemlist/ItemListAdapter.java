package itemlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.callback.ItemActionClickListener;
import listitem.ListItem;
import mvp.PresenterFragment;

/** A recycler list of rows; a tap on a row goes to the screen's presenter through the click handler. */
public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {

    public final List<ListItem> items = new ArrayList<>();
    public ClickHandler clickHandler;

    /** The screen whose presenter is told about taps. */
    public static final class ClickHandler {
        public final PresenterFragment<?> outer;

        public ClickHandler(PresenterFragment<?> outer) {
            this.outer = outer;
        }
    }

    /** Holds one row; the row's view is put into the holder's frame when bound. */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemListAdapter outer = ItemListAdapter.this;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new ItemActionClickListener(this, 2));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(frame);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        frame.removeAllViews();
        View row = items.get(position);
        if (row.getParent() instanceof ViewGroup) {
            ((ViewGroup) row.getParent()).removeView(row);
        }
        frame.addView(row);
    }
}
