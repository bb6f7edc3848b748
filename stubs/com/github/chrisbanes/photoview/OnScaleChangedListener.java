// Small working replacement for PhotoView (com.github.chrisbanes:PhotoView), a zoomable ImageView.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
