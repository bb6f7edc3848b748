package player.ui;

import model.Entry;

import presenter.PhotoCompressSelectPresenter;

/**
 * View callbacks for selecting and deselecting Entry objects.
 */
public interface SelectionView extends PhotoCompressSelectPresenter {
    void showSelected(Entry object);

    void showDeselected(Entry object);

    void clearSelection();

    void notifyChanged();
}
