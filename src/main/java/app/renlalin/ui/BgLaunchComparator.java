package app.renlalin.ui;

import java.util.Comparator;

import model.AppLaunchInfo;

/**
 * Orders apps by background launches, most first.
 */
public final class BgLaunchComparator implements Comparator<AppLaunchInfo> {
    public final int kind;

    public BgLaunchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(AppLaunchInfo first, AppLaunchInfo second) {
        return Integer.compare(second.backgroundLaunchCount, first.backgroundLaunchCount);
    }
}
