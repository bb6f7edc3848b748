package support;

/** {@link permission.AccessPermissionHelper} under the name the notification cleaner uses. */
public final class AccessPermissionHelper extends permission.AccessPermissionHelper {
    private AccessPermissionHelper() {
    }
}
