package screenshotmodel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.recycler.GroupedAdapter;
import ora.lib.screenshotclean.model.Screenshot;

/**
 * Screenshots taken on one day, with the ones the user has selected.
 */
public final class ScreenshotGroup implements GroupedAdapter.ItemCounter {
    public final String title;
    public final ArrayList<Screenshot> screenshots;
    public final HashSet<Screenshot> selected = new HashSet<>();

    public ScreenshotGroup(String title, List<Screenshot> screenshots) {
        this.title = title;
        this.screenshots = new ArrayList<>(screenshots);
    }

    @Override
    public int getItemCount() {
        return screenshots.size();
    }

    /**
     * The screenshot at the index, or null when the index is out of range.
     */
    public Screenshot getScreenshot(int index) {
        return index >= 0 && index < screenshots.size() ? screenshots.get(index) : null;
    }
}
