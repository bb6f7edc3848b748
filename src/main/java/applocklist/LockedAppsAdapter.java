package applocklist;

/**
 * Lists the locked apps. The application registers its log tag at start.
 */
public final class LockedAppsAdapter {
    private LockedAppsAdapter() {
    }
}
