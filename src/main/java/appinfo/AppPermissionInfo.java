package appinfo;

/**
 * An installed app with the sensitive permission groups it requests: one bit per group id in the
 * mask, and the number of matching permissions.
 */
public final class AppPermissionInfo {
    public final String label;
    public final String packageName;
    public int permissionMask;
    public int permissionCount;

    public AppPermissionInfo(String label, String packageName) {
        this.label = label;
        this.packageName = packageName;
    }
}
