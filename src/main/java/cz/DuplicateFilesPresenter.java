package cz;

import java.util.HashSet;
import mvp.Presenter;

/**
 * What the duplicate files screen asks of its presenter.
 */
public interface DuplicateFilesPresenter extends Presenter {
    void startScan();

    void deleteFiles(HashSet selectedItems);

    void cancelTasks();
}
