package recyclebinui;

import androidx.recyclerview.widget.GridLayoutManager;

import ora.lib.whatsappcleaner.ui.activity.FileRecycleBinActivity;

/** Every recycled file takes one cell of the grid; an empty list takes the whole row. */
public final class SpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final FileRecycleBinActivity activity;
    public final GridLayoutManager layoutManager;

    public SpanLookup(FileRecycleBinActivity activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return activity.adapter == null || activity.adapter.items.isEmpty() ? layoutManager.getSpanCount() : 1;
    }
}
