package browsermodel;

/**
 * A history page offered while the user edits the browser's url, under this name.
 */
public class BrowserItem extends HistoryInfo {

    public BrowserItem(long id, String url, String title) {
        super(id, url, title);
    }
}
