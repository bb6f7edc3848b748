package model;

/** One stretch of an app's use: when it started and how long it lasted, in milliseconds. */
public class UsageRecord {

    public final String packageName;
    public final long startTime;
    public final long duration;

    public UsageRecord(String packageName, long startTime, long duration) {
        this.packageName = packageName;
        this.startTime = startTime;
        this.duration = duration;
    }
}
