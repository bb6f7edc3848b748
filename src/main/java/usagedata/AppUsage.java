package usagedata;

/**
 * How long an app was used over a period and when it was last used.
 */
public final class AppUsage {
    public final String packageName;
    public final String appName;
    public final long usageTime;
    public final long lastUsedTime;

    public AppUsage(String packageName, String appName, long usageTime, long lastUsedTime) {
        this.packageName = packageName;
        this.appName = appName;
        this.usageTime = usageTime;
        this.lastUsedTime = lastUsedTime;
    }
}
