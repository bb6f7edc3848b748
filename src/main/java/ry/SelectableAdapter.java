package ry;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose items can be selected while it is in edit mode.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Told when edit mode starts and when the selection changes.
     */
    public interface EditModeListener {
        default void onEditModeEnabled() {
        }

        void onSelectModified();
    }

    /**
     * Told when the selection changes.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    public boolean editMode;
    public EditModeListener editModeListener;

    /**
     * Selects or unselects the item at the position; false when there was nothing to change.
     */
    public abstract boolean toggleSelection(int position);

    /**
     * Toggles the item at the position, redraws it and tells the edit mode listener.
     */
    public final void onToggleSelection(int position) {
        if (toggleSelection(position)) {
            notifyItemChanged(position);
            if (editModeListener != null) {
                editModeListener.onSelectModified();
            }
        }
    }
}
