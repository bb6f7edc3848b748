package ex;

import java.util.HashSet;

import bigfilescontract.ElviFenPresenterContract;

/** The big files presenter, answering the screen's requests with its scan. */
public interface ElviFenPresenter extends ElviFenPresenterContract {

    void startScan(int fileType, int sortType);

    void deleteFiles(HashSet selectedItems);

    void cancelTasks();

    @Override
    default void scanElviFen(int typeIndex, int sizeIndex) {
        startScan(typeIndex, sizeIndex);
    }

    /** A recreated screen scans again with the first type and size filters. */
    @Override
    default void loadElviFen() {
        startScan(0, 0);
    }
}
