package usagemodel;

import java.util.HashMap;

/**
 * Time each app spent in the foreground over a period, in milliseconds, by package name.
 */
public final class UsageList {
    public final HashMap<String, Long> foregroundTimes = new HashMap<>();
    public long totalTime;

    public void add(String packageName, long time) {
        Long current = foregroundTimes.get(packageName);
        foregroundTimes.put(packageName, current == null ? time : current + time);
        totalTime += time;
    }
}
