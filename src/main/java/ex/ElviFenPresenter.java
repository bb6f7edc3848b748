package ex;

import java.util.HashSet;

import bigfilescontract.ElviFenPresenterContract;

/** The big files presenter, answering the screen's requests with its scan. */
public interface ElviFenPresenter extends ElviFenPresenterContract {

    void startScan(int sizeIndex, int timeIndex);

    void deleteFiles(HashSet selectedItems);

    void cancelTasks();

    @Override
    default void scanElviFen(int sizeIndex, int timeIndex) {
        startScan(sizeIndex, timeIndex);
    }

    /** A recreated screen scans again with the first size and time filters. */
    @Override
    default void loadElviFen() {
        startScan(0, 0);
    }
}
