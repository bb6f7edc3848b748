package app.renlalin.ui;

import java.util.Comparator;

import model.AppLaunchInfo;

/**
 * Orders apps by foreground plus background launches, most first.
 */
public final class TotalLaunchComparator implements Comparator<AppLaunchInfo> {

    @Override
    public int compare(AppLaunchInfo first, AppLaunchInfo second) {
        return Integer.compare(second.foregroundLaunchCount + second.backgroundLaunchCount,
                first.foregroundLaunchCount + first.backgroundLaunchCount);
    }
}
