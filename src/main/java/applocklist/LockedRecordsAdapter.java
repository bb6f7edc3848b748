package applocklist;

/**
 * Lists the App Lock records. The application registers its log tag at start.
 */
public final class LockedRecordsAdapter {
    private LockedRecordsAdapter() {
    }
}
