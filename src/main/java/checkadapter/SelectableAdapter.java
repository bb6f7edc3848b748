package checkadapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose items can be checked while it is in check mode; the listener hears of every
 * change.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends ry.SelectableAdapter<VH> {

    /** Told when check mode or the checked items change. */
    public interface CheckChangeListener {
        void onCheckChanged();
    }

    public boolean checkMode;
    public CheckChangeListener checkChangeListener;

    /** Checks or unchecks the item at the position, redraws it and tells the listener. */
    public void toggleItem(int position) {
        if (toggleSelection(position)) {
            notifyItemChanged(position);
            if (checkChangeListener != null) {
                checkChangeListener.onCheckChanged();
            }
        }
    }
}
