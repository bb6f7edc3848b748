package contract;

import junkviews.EmptyFolderView;
import mvpview.MvpView;

/**
 * The screen as its presenter sees it.
 */
public interface IJunkCleanDeveloperView extends MvpView, EmptyFolderView {
    void onCreateJunksComplete();

    void showCleaningEmptyFoldersDialog(String text);

    void onEmptyFoldersCleaned(int deletedCount);

    @Override
    default void showDeletedFolderCount(int count) {
        onEmptyFoldersCleaned(count);
    }

    /** A cancelled clean leaves the screen as it is. */
    @Override
    default void showCancelled(String taskId) {
    }
}
