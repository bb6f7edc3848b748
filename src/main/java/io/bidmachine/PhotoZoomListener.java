package io.bidmachine;

import com.github.chrisbanes.photoview.OnScaleChangedListener;

import ora.photo.ui.PhotoViewFragment;

/** Hides the photo viewer's controls as soon as the shown photo is zoomed. */
public final class PhotoZoomListener implements OnScaleChangedListener {
    public final Object a;

    public PhotoZoomListener(Object a) {
        this.a = a;
    }

    @Override
    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
        PhotoViewFragment fragment = ((PhotoViewFragment.PhotoViewHolder) a).fragment;
        // A title bar with alpha above 0 means the controls are showing.
        if (fragment.titleBar.getAlpha() > 0.0f) {
            fragment.enterImmersiveMode();
        }
    }
}
