package contract;

/**
 * What the Secure Browser main screen asks of its presenter, in the screen's words for the
 * presenter's own calls.
 */
public interface TabsPresenter extends BrowserPresenter {
    /** Opens the url in a tab (or refreshes the tabs when it is null). */
    default void openUrl(String url) {
        refreshTabs(url);
    }

    default void downloadFile(String url, String mimeType, String contentDisposition, String userAgent) {
        startDownload(url, contentDisposition, mimeType, userAgent);
    }

    default boolean handleBackPressed() {
        return handleBackPress();
    }
}
