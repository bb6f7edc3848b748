package image;

import android.graphics.Bitmap;

/** Task by type: 0 hands a decoded bitmap to its load callback. */
public final class BitmapCallbackTask implements Runnable {

    public final int type;
    public final BitmapLoadCallback callback;
    public final Bitmap bitmap;

    public BitmapCallbackTask(int type, BitmapLoadCallback callback, Bitmap bitmap) {
        this.type = type;
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        callback.onLoaded(bitmap);
    }
}
