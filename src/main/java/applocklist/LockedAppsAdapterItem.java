package applocklist;

/**
 * An item of the locked apps list. The application registers its log tag at start.
 */
public final class LockedAppsAdapterItem {
    private LockedAppsAdapterItem() {
    }
}
