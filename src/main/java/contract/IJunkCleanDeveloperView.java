package contract;

import mvpview.MvpView;

/**
 * The screen as its presenter sees it.
 */
public interface IJunkCleanDeveloperView extends MvpView {
    void onCreateJunksComplete();

    void showCleaningEmptyFoldersDialog(String text);

    void onEmptyFoldersCleaned(int deletedCount);
}
