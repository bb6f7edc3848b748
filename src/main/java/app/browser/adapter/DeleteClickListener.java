package app.browser.adapter;

import android.view.View;

import browsermodel.BrowserItem;

/**
 * Passes the item to onItemDeleteClicked, apart from the fill call FillClickListener makes.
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
        this.presenter.onItemDeleteClicked(this.item);
    }
}
