package app.browser.adapter;

import android.view.View;

import browsermodel.BrowserItem;

/**
 * Passes only the item to onItemClicked, the same call FillClickListener makes. The adapter is not
 * told which view was clicked.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final BrowserItemAdapter presenter;
    public final BrowserItem item;

    public DeleteClickListener(BrowserItemAdapter presenter, BrowserItem item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.onItemClicked(this.item);
    }
}
