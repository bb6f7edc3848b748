package textformat;

/**
 * Builds the keys browser tabs are stored under.
 */
public final class TabUrls {

    public static String build(long tabId, String prefix) {
        return prefix + tabId;
    }
}
