package player.ui;

import model.WifiEntry;

import presenter.PhotoCompressSelectPresenter;

/**
 * View callbacks for selecting and deselecting Entry objects.
 */
public interface SelectionView extends PhotoCompressSelectPresenter {
    void showSelected(WifiEntry object);

    void showDeselected(WifiEntry object);

    void clearSelection();

    void notifyChanged();
}
