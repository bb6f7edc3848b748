package touch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An ItemTouchHelper callback that reports touched rows to a {@link SelectionListener}; a swipe
 * or long-press drag over a row toggles its selection. Subclasses give the fixed movement flags.
 */
public abstract class ItemTouchCallback extends ItemTouchHelper.Callback {
    /** The list whose rows are selected by touch. */
    public interface SelectionListener {
        /** A row was touched by the gesture. */
        void onItemTouched(int position);

        /** Flips the row's selection; false when the position is out of range. */
        boolean toggleSelection(int position);
    }

    public SelectionListener listener;

    protected ItemTouchCallback(SelectionListener listener) {
        this.listener = listener;
    }

    /** The movement flags every row gets (see {@link ItemTouchHelper.Callback#makeMovementFlags}). */
    public abstract int getMovementFlags();

    @Override
    public final int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return getMovementFlags();
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
        if (listener != null) {
            listener.onItemTouched(to.getBindingAdapterPosition());
        }
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemTouched(position);
            if (listener.toggleSelection(position) && viewHolder.getBindingAdapter() != null) {
                viewHolder.getBindingAdapter().notifyItemChanged(position);
            }
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
