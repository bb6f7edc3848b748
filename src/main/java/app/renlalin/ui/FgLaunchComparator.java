package app.renlalin.ui;

import java.util.Comparator;

import model.AppLaunchInfo;

/**
 * Orders apps by foreground launches, most first.
 */
public final class FgLaunchComparator implements Comparator<AppLaunchInfo> {
    public final int kind;

    public FgLaunchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(AppLaunchInfo first, AppLaunchInfo second) {
        return Integer.compare(second.foregroundLaunchCount, first.foregroundLaunchCount);
    }
}
