package adapter;

import photo.recyclebin.PhotoGroup;
import photo.recyclebin.RecycleBinPhotoItem;

/**
 * What the similar photo list asks of its screen: whether it selects, which photos and groups are
 * checked, and what the user checked.
 */
public interface SimilarPhotoAdapterListener {
    void onGroupChecked(PhotoGroup photoGroup, boolean selected);

    void onPhotoChecked(RecycleBinPhotoItem photo, boolean selected);

    boolean isSelectionMode();

    boolean isPhotoChecked(RecycleBinPhotoItem photoItem);

    boolean isPhotoGroupChecked(PhotoGroup photoGroupItem);
}
