package player.ui;

import presenter.PhotoCompressSelectPresenter;

/**
 * View contract for screens with loading, empty and error states.
 */
public interface BaseView extends PhotoCompressSelectPresenter {
    void showLoading();

    void hideLoading();

    void refresh();

    void showEmpty();

    void showError();
}
