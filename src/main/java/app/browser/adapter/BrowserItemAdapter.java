package app.browser.adapter;

import browsermodel.BrowserItem;

/**
 * Receives the clicks on a browser list item.
 */
public interface BrowserItemAdapter {
    void onItemClicked(BrowserItem item);

    void onItemDeleteClicked(BrowserItem item);
}
