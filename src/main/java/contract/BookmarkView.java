package contract;

import java.util.ArrayList;
import ora.lib.securebrowser.model.BookmarkInfo;
import mvpview.MvpView;

/**
 * The screen as its presenter sees it.
 */
public interface BookmarkView extends MvpView {
    void updateBookmarks(ArrayList<BookmarkInfo> bookmarks);

    void showBookmarkRemoved(BookmarkInfo bookmark);
}
