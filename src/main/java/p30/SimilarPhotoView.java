package p30;

import contract.ISimilarPhotoMainView;

import java.util.ArrayList;

/**
 * The similar photos screen as its presenter sees it.
 */
public interface SimilarPhotoView extends ISimilarPhotoMainView {
    /** The presenter's selection of photos is ready; the list shows it. */
    default void onSelectionResult(boolean finished, ArrayList selectedItems) {
        refreshAdapter();
    }
}
