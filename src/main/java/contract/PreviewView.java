package contract;

import ora.lib.jalrivia.ui.models.ImageModel;
import mvpview.MvpView;

/**
 * The screen as its presenter sees it.
 */
public interface PreviewView extends MvpView {
    void showCompressing(ImageModel image);

    void showCompressResult(ImageModel image);
}
