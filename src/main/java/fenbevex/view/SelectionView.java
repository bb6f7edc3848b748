/*
 * Extends PhotoCompressSelectPresenter with selection calls. By default restoreItems forwards its
 * set unchanged to showDeletedItems, so an implementer that needs a different restore must
 * override it.
 */
package fenbevex.view;

import java.util.HashSet;

import mvp.presenter.PhotoCompressSelectPresenter;

public interface SelectionView extends PhotoCompressSelectPresenter {
    void showSelectedItems(HashSet hashSet);

    void hideSelection();

    void showDeletedItems(HashSet hashSet);

    /** Puts the given recycled files back. */
    default void restoreItems(HashSet items) {
        showDeletedItems(items);
    }
}
