package j20;

import android.view.View;

import ora.lib.jalrivia.ui.activity.PhotoCompressingActivity;

/** Runs once the compressing screen has shown for its minimum time: swaps it for the result. */
public final class CompleteTaskRunnable implements Runnable {
    public final PhotoCompressingActivity activity;

    public final int imageCount;

    public final long originalSize;

    public final long compressedSize;

    public CompleteTaskRunnable(PhotoCompressingActivity activity, int imageCount, long originalSize, long compressedSize) {
        this.activity = activity;
        this.imageCount = imageCount;
        this.originalSize = originalSize;
        this.compressedSize = compressedSize;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.animationView.cancelAnimation();
        activity.compressingLayout.setVisibility(View.GONE);
        activity.showResult(imageCount, originalSize, compressedSize);
    }
}
