package emptyfoldercontract;

import java.util.List;

import emptyfoldermodel.EmptyFolderInfo;

/** The empty folder clean presenter, answering the screen's requests with its own clean state. */
public interface CleanEmptyFolderActions extends ICleanEmptyFolderPresenter {

    void startClean(List<EmptyFolderInfo> folders);

    int getProgress();

    boolean isCleanFailed();

    @Override
    @SuppressWarnings("unchecked")
    default void cleanEmptyFolders(List folders) {
        startClean(folders);
    }

    @Override
    default int getCleanedCount() {
        return getProgress();
    }

    @Override
    default boolean shouldReloadClean() {
        return !isCleanFailed();
    }
}
