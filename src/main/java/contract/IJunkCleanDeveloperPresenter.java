package contract;

import mvp.Presenter;

/**
 * What the junk clean developer screen asks of its presenter.
 */
public interface IJunkCleanDeveloperPresenter extends Presenter {
    void cleanEmptyFolders();

    void createJunks();
}
