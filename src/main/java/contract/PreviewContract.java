package contract;

import java.util.List;
import ora.lib.jalrivia.ui.models.ImageModel;
import mvp.Presenter;

/**
 * What the screen asks of its presenter.
 */
public interface PreviewContract extends Presenter {
    void setImages(List<ImageModel> images);

    List<ImageModel> getImages();

    void onImageSelected(ImageModel image, int compressQuality);
}
