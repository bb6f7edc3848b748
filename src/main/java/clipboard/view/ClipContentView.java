/*
 * Declares what a clipboard content screen offers: showing, renaming and deleting one clip,
 * clearing content, refreshing the list and dismissing a selection.
 */
package clipboard.view;

import ora.lib.clipboardmanager.model.ClipContent;

import presenter.PhotoCompressSelectPresenter;

public interface ClipContentView extends PhotoCompressSelectPresenter {
    void showContentDetail(ClipContent clipContent);

    void clearContent();

    void renameContent(ClipContent clipContent, String editText);

    void deleteContent(ClipContent clipContent);

    void refreshList();

    void dismissSelection();
}
