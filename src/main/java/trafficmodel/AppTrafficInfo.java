package trafficmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Network traffic of one app uid over a period: the packages sharing the uid, their names, the
 * bytes used and how heavy that use is compared with the other apps.
 */
public final class AppTrafficInfo {
    public final int uid;
    public final List<String> packageNames = new ArrayList<>();
    public final List<String> appNames = new ArrayList<>();
    public long mobileBytes;
    public long wifiBytes;
    public long totalBytes;
    public int mobileUsageLevel;
    public int wifiUsageLevel;
    public int totalUsageLevel;
    public boolean forceStopChecked;
    public boolean canForceStop;

    public AppTrafficInfo(int uid) {
        this.uid = uid;
    }

    /**
     * The first package of the uid, or null when none is known.
     */
    public String getPackageName() {
        return packageNames.isEmpty() ? null : packageNames.get(0);
    }
}
