package contract;

import mvp.Presenter;

/**
 * What the similar photos recycle bin asks of its presenter.
 */
public interface IPhotoRecycleBinPresenter extends Presenter {
    void loadRecycledPhotos(boolean showLoading);
}
