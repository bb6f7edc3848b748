/*
 * Holds the drawing state for a flash effect on a FlashButton: a stroke paint, a path, a frame
 * counter, flags and a runnable that asks the button to redraw. start must run before paint, path
 * or radius are used, since only start sets them.
 */
package app.ui.widget;

import android.graphics.Paint;
import android.graphics.Path;

import com.welvelix.common.ui.view.FlashButton;

import utils.DensityUtils;

public final class FlashButtonState {
    public FlashButton button;
    public Paint paint;
    public Path path;
    public int frameCount = 0;
    public boolean invalidatePending = false;
    public boolean visible = true;
    public boolean enabled = true;
    public float radius;
    public final InvalidateRunnable invalidateRunnable = new InvalidateRunnable();

    public final void start(FlashButton button, float radius) {
        this.button = button;
        // radius is passed in dp and stored in pixels.
        this.radius = DensityUtils.dpToPx(radius);
        paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(-1);
        paint.setStrokeWidth(100.0F);
        path = new Path();
    }

    public final class InvalidateRunnable implements Runnable {
        @Override
        public final void run() {
            // Clears the pending flag before redrawing so another redraw can be queued;
            // postInvalidate allows this to run off the UI thread.
            invalidatePending = false;
            if (button != null) {
                button.postInvalidate();
            }
        }
    }
}
