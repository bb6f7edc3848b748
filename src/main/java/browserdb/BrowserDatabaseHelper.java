package browserdb;

/**
 * Opens the Secure Browser database. The application registers its log tag at start.
 */
public final class BrowserDatabaseHelper {
    private BrowserDatabaseHelper() {
    }
}
