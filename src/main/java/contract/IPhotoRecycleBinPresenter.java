package contract;

import java.util.List;

import mvp.Presenter;
import ora.lib.similarphoto.model.RecycleBinPhoto;

/**
 * What the similar photos recycle bin asks of its presenter.
 */
public interface IPhotoRecycleBinPresenter extends Presenter {
    void loadRecycledPhotos(boolean showLoading);

    void deletePhotos(List<RecycleBinPhoto> photos);

    void restorePhotos(List<RecycleBinPhoto> photos);
}
