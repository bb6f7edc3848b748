package contract;

import java.util.List;
import ora.lib.jalrivia.ui.models.ImageModel;
import mvp.Presenter;

/**
 * What the photo compress preview asks of its presenter.
 */
public interface PreviewPresenter extends Presenter {
    void setImages(List<ImageModel> images);

    List<ImageModel> getImages();

    void onImageSelected(ImageModel image, int compressQuality);
}
