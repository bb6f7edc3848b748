package rm;

/**
 * The traffic module's setup: the delegate that gives it the app context, set once at start.
 */
public final class PermissionRegistry {
    private static final PermissionCache cache = new PermissionCache();

    public Object delegate;

    public static PermissionCache getPermissionCache() {
        return cache;
    }
}
