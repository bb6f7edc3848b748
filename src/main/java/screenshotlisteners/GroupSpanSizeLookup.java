package screenshotlisteners;

import androidx.recyclerview.widget.GridLayoutManager;

import ora.lib.screenshotclean.ui.activity.ScreenshotRecycleBinActivity;

import screenshotadapter.ScreenshotAdapter;

/** A day's header takes the whole row of the grid; each screenshot takes one cell. */
public final class GroupSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ScreenshotRecycleBinActivity activity;

    public GroupSpanSizeLookup(ScreenshotRecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        if (activity.adapter.getItemViewType(position) == ScreenshotAdapter.TYPE_HEADER) {
            return activity.layoutManager.getSpanCount();
        }
        return 1;
    }
}
