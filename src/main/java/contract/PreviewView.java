package contract;

import ora.lib.photocompress.ui.models.ImageModel;
import mvpview.MvpView;

/**
 * The screen as its presenter sees it.
 */
public interface PreviewView extends MvpView {
    void showCompressing(ImageModel image);

    void showCompressResult(ImageModel image);
}
