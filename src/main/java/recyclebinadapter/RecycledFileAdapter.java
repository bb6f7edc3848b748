package recyclebinadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import cleanermanager.RecycledFileManager;
import ora.lib.whatsappcleaner.model.RecycledFile;

/**
 * The file recycle bin grid: one square thumbnail per recycled file; a tap selects or deselects
 * it, and selected files are dimmed with a check mark; a long press opens it.
 */
public class RecycledFileAdapter extends RecyclerView.Adapter<RecycledFileAdapter.Holder> {
    /** Told when the selection changes; every callback is optional. */
    public interface Listener {
        default void onSelectionChanged(RecycledFileAdapter adapter, int selectedCount) {
        }

        default void onItemLongClicked(RecycledFile file) {
        }
    }

    public final ArrayList<RecycledFile> items;
    public final HashSet<RecycledFile> selectedItems = new HashSet<>();
    public Listener listener;
    private RecycledFileManager manager;

    public RecycledFileAdapter(List items) {
        this.items = new ArrayList<>();
        if (items != null) {
            for (Object o : items) {
                if (o instanceof RecycledFile) {
                    this.items.add((RecycledFile) o);
                }
            }
        }
    }

    /** Clears the selection and redraws the grid. */
    public void refresh() {
        selectedItems.clear();
        notifyDataSetChanged();
        notifySelection();
    }

    public void selectAll() {
        selectedItems.addAll(items);
        notifyDataSetChanged();
        notifySelection();
    }

    private void notifySelection() {
        if (listener != null) {
            listener.onSelectionChanged(this, selectedItems.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int pad = Math.round(2 * context.getResources().getDisplayMetrics().density);
        FrameLayout cell = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        cell.setPadding(pad, pad, pad, pad);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView check = new ImageView(context);
        check.setImageResource(android.R.drawable.checkbox_on_background);
        int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        lp.gravity = android.view.Gravity.END | android.view.Gravity.TOP;
        cell.addView(check, lp);
        return new Holder(cell, image, check);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RecycledFile file = items.get(position);
        Context context = holder.itemView.getContext();
        if (manager == null) {
            manager = new RecycledFileManager(context.getApplicationContext());
        }
        File stored = manager.getStoredFile(file);
        Glide.with(context).load(stored).centerCrop().into(holder.image);
        boolean selected = selectedItems.contains(file);
        holder.check.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.image.setAlpha(selected ? 0.6f : 1f);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            RecycledFile f = items.get(pos);
            if (!selectedItems.remove(f)) {
                selectedItems.add(f);
            }
            notifyItemChanged(pos);
            notifySelection();
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && listener != null) {
                listener.onItemLongClicked(items.get(pos));
            }
            return true;
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView check;

        Holder(View itemView, ImageView image, ImageView check) {
            super(itemView);
            this.image = image;
            this.check = check;
        }
    }
}
