package browsertab;

/**
 * Told the url a browser tab loaded, or null when it loaded none.
 */
public interface UrlCallback {
    void accept(String url);
}
