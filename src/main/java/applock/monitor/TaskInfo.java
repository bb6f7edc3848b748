/*
 * Holds a foreground package name and an optional base package; the third constructor argument is
 * discarded.
 */
package applock.monitor;

public final class TaskInfo {

    public final String packageName;
    public final String basePackageName;

    public TaskInfo(String str, String str2, String str3) {
        this.packageName = str;
        this.basePackageName = str2;
    }
}
