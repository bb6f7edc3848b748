package contract;

import mvp.Presenter;

/**
 * What the similar photos screen asks of its presenter.
 */
public interface ISimilarPhotoMainPresenter extends Presenter {
    void loadSimilarPhotos();

    void findSimilarPhotos();
}
