package cz;

import java.util.HashSet;
import mvp.Presenter;

import ui.contract.ResultView;

/**
 * What the duplicate files screen asks of its presenter.
 */
public interface DuplicateFilesPresenter extends Presenter, ResultView {
    void startScan();

    void deleteFiles(HashSet selectedItems);

    void cancelTasks();

    /** The confirm dialog hands over the files chosen for deletion. */
    @Override
    default void setSelectedPackages(HashSet hashSet) {
        deleteFiles(hashSet);
    }

    @Override
    default void reload() {
        startScan();
    }

    @Override
    default void showEmptyState() {
        cancelTasks();
    }
}
