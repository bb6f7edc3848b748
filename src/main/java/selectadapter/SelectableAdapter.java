package selectadapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter with selectable items, {@link ry.SelectableAdapter} under this package's name.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends ry.SelectableAdapter<VH> {
}
