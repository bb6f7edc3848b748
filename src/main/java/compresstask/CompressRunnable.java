package compresstask;

import java.io.File;

import contract.PreviewView;
import jalrivia.JalriViaController;
import ora.lib.jalrivia.ui.models.ImageModel;
import ora.lib.jalrivia.ui.presenter.JalriViaPreviewPresenter;

/**
 * Compresses one image at the chosen quality into the preview cache, then shows the result. A
 * failed compression leaves the image without a compressed path.
 */
public final class CompressRunnable implements Runnable {
    public final JalriViaPreviewPresenter presenter;
    public final ImageModel image;
    public final int quality;

    public CompressRunnable(JalriViaPreviewPresenter presenter, ImageModel image, int quality) {
        this.presenter = presenter;
        this.image = image;
        this.quality = quality;
    }

    @Override
    public void run() {
        File file = new File(new File(presenter.dataProvider.context.getCacheDir(), "compress_preview"),
                image.imageId + "_" + quality);
        if (JalriViaController.compressImage(image.path, quality, file, JalriViaController.toCompressFormat(image))) {
            image.compressedPath = file.getAbsolutePath();
            image.compressedSize = file.length();
        } else {
            image.compressedPath = null;
            image.compressedSize = 0;
        }
        presenter.mainHandler.post(() -> {
            PreviewView view = (PreviewView) presenter.view;
            if (view != null) {
                view.showCompressResult(image);
            }
        });
    }
}
