package work;

import compare.CompareImage;
import compare.ImagesLoadedCallback;

import ora.lib.photocompress.ui.view.beforeafterlayout.BeforeAfterImageView;

/**
 * Work run off the main thread, chosen by type: 1 loads both images of a before/after view, no
 * larger than the screen, hands them to the view and tells the callback.
 */
public final class BackgroundTask implements Runnable {
    public final BeforeAfterImageView imageView;
    public final CompareImage beforeImage;
    public final CompareImage afterImage;
    public final ImagesLoadedCallback callback;
    public final int type;

    public BackgroundTask(BeforeAfterImageView imageView, CompareImage beforeImage, CompareImage afterImage,
            ImagesLoadedCallback callback, int type) {
        this.imageView = imageView;
        this.beforeImage = beforeImage;
        this.afterImage = afterImage;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void run() {
        android.util.DisplayMetrics metrics = imageView.getResources().getDisplayMetrics();
        int maxSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        beforeImage.load(maxSide);
        afterImage.load(maxSide);
        if (imageView.debugMode) {
            beforeImage.dumpInfo();
            afterImage.dumpInfo();
        }
        imageView.setImages(beforeImage, afterImage);
        callback.onLoaded();
    }
}
