package compare;

import android.os.Handler;
import android.os.Looper;

import ora.lib.photocompress.ui.view.beforeafterlayout.BeforeAfterCompareView;

/**
 * Told once both images of a comparison are loaded; runs the follow-up on the main thread.
 */
public final class ImagesLoadedCallback {
    public final BeforeAfterCompareView compareView;
    public final Runnable onImagesLoaded;

    public ImagesLoadedCallback(BeforeAfterCompareView compareView, Runnable onImagesLoaded) {
        this.compareView = compareView;
        this.onImagesLoaded = onImagesLoaded;
    }

    public void onLoaded() {
        new Handler(Looper.getMainLooper()).post(onImagesLoaded);
    }
}
