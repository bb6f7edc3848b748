package screenshotgroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ora.lib.screenshotclean.model.RecycleBinScreenshot;

import groupadapter.ItemGroup;

/** The recycled screenshots of one day (time is that day's local midnight) and which are selected. */
public class ScreenshotGroupState implements ItemGroup<RecycleBinScreenshot> {
    public final long time;
    public final List<RecycleBinScreenshot> screenshots = new ArrayList<>();
    public final HashSet<RecycleBinScreenshot> selectedScreenshots = new HashSet<>();

    public ScreenshotGroupState(long time) {
        this.time = time;
    }
}
