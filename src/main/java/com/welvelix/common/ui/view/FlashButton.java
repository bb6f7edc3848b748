package com.welvelix.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.ui.widget.FlashButtonState;

/**
 * A button a light band sweeps across from time to time, to draw the eye.
 */
public class FlashButton extends AppCompatButton {
    /** Frames of one sweep, then frames of pause before the next. */
    private static final int SWEEP_FRAMES = 40;
    private static final int PAUSE_FRAMES = 60;
    private static final long FRAME_MILLIS = 16L;

    public final FlashButtonState state = new FlashButtonState();

    public FlashButton(Context context) {
        this(context, null);
    }

    public FlashButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        state.start(this, 4f);
        state.enabled = false;
    }

    public void setFlashEnabled(boolean enabled) {
        state.enabled = enabled;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!state.enabled || !state.visible || getWidth() == 0) {
            return;
        }
        int frame = state.frameCount % (SWEEP_FRAMES + PAUSE_FRAMES);
        if (frame < SWEEP_FRAMES) {
            float width = getWidth();
            float height = getHeight();
            // The band runs diagonally from left of the button to right of it.
            float x = -height + (width + 2 * height) * frame / SWEEP_FRAMES;
            state.paint.setAlpha(60);
            state.paint.setStyle(Paint.Style.STROKE);
            state.path.reset();
            state.path.moveTo(x, height);
            state.path.lineTo(x + height, 0);
            canvas.save();
            canvas.clipRect(0, 0, width, height);
            canvas.drawPath(state.path, state.paint);
            canvas.restore();
        }
        state.frameCount++;
        if (!state.invalidatePending) {
            state.invalidatePending = true;
            postDelayed(state.invalidateRunnable, FRAME_MILLIS);
        }
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        state.visible = visibility == VISIBLE;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(state.invalidateRunnable);
        state.invalidatePending = false;
        super.onDetachedFromWindow();
    }
}
