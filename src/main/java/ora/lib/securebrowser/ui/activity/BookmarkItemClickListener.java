/*
 * Handles a choice from a bookmark's popup menu. Picking the item with id 1 asks the bookmark
 * screen's presenter to delete the bookmark given to the constructor. Any other id does nothing.
 */
package ora.lib.securebrowser.ui.activity;

import contract.BookmarkPresenter;

import ora.lib.securebrowser.model.BookmarkInfo;

import popup.MenuPopup;

public final class BookmarkItemClickListener implements MenuPopup.OnMenuItemClickListener {
    public final BookmarkInfo bookmark;
    public final WebBrowserBookmarkActivity.BookmarkCallback owner;

    public BookmarkItemClickListener(WebBrowserBookmarkActivity.BookmarkCallback owner, BookmarkInfo bookmark) {
        this.owner = owner;
        this.bookmark = bookmark;
    }

    @Override
    public final void onMenuItemClick(MenuPopup.MenuItem item) {
        if (item.id == 1) {
            ((BookmarkPresenter) owner.activity.presenterDelegate.getPresenter()).deleteBookmark(bookmark);
        }
    }
}
