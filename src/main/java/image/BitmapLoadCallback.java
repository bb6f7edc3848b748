package image;

import android.graphics.Bitmap;

/** Told, on the main thread, how loading an image file ended. */
public interface BitmapLoadCallback {

    void onLoaded(Bitmap bitmap);

    void onLoadFailed();
}
