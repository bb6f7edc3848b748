package browserhistory;

import browsermodel.BrowserItem;

/**
 * A page in the secure browser's history, under this package's name.
 */
public class BrowserHistoryItem extends BrowserItem {

    public BrowserHistoryItem(long id, String url, String title) {
        super(id, url, title);
    }
}
