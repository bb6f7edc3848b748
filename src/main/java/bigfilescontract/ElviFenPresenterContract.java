package bigfilescontract;

import java.util.HashSet;
import mvp.Presenter;

/**
 * What the big files screen asks of its presenter.
 */
public interface ElviFenPresenterContract extends Presenter {
    void loadElviFen();

    void scanElviFen(int sizeIndex, int timeIndex);

    void deleteFiles(HashSet selectedItems);

    /** Scans again with the chosen size and time categories. */
    default void filterFiles(int sizeIndex, int timeIndex) {
        scanElviFen(sizeIndex, timeIndex);
    }
}
