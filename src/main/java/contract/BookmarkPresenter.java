package contract;

import ora.lib.securebrowser.model.BookmarkInfo;
import mvp.Presenter;

/**
 * What the screen asks of its presenter.
 */
public interface BookmarkPresenter extends Presenter {
    void deleteBookmark(BookmarkInfo bookmarkInfo);

    void restoreBookmark(BookmarkInfo bookmarkInfo);

    void undoPendingRemoves();

    void openBookmark(BookmarkInfo bookmarkInfo);
}
