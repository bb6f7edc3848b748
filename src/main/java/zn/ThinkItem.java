package zn;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A row of a ThinkList, identified by the id given at construction.
 */
public abstract class ThinkItem extends LinearLayout {

    /**
     * Told which row was tapped: its position in the list and its id.
     */
    public interface ClickListener {
        void onThinkItemClick(int position, int id);
    }

    /**
     * Told when a toggle row changes, with the row id and its new state.
     */
    public interface OnToggleChangedListener {
        void onToggleChanged(int id, boolean isOn);
    }

    public int position;
    public ClickListener clickListener;

    public ThinkItem(Context context, int id) {
        super(context);
        setId(id);
        setOrientation(VERTICAL);
    }

    public void setThinkItemClickListener(ClickListener listener) {
        this.clickListener = listener;
        setOnClickListener(listener == null ? null : v -> listener.onThinkItemClick(position, getId()));
    }
}
