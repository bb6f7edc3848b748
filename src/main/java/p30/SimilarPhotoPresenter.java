package p30;

import java.util.Set;

import contract.ISimilarPhotoMainPresenter;
import photo.recyclebin.RecycleBinPhotoItem;

/**
 * What the similar photos screen asks of its presenter: scan for similar groups, show the groups
 * found, and clean the selected photos.
 */
public interface SimilarPhotoPresenter extends ISimilarPhotoMainPresenter {
    void startScan();

    void startDelete(Set<RecycleBinPhotoItem> selectedItems);

    @Override
    default void findSimilarPhotos() {
        startScan();
    }

    default void cleanPhotos(Set<RecycleBinPhotoItem> photos) {
        startDelete(photos);
    }
}
