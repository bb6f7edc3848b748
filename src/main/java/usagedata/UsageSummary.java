package usagedata;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps used over a period and their total usage time.
 */
public final class UsageSummary {
    public final List<AppUsage> apps = new ArrayList<>();
    public long totalTime;
}
