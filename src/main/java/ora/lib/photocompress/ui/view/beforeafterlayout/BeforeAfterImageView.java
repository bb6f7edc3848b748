package ora.lib.photocompress.ui.view.beforeafterlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import compare.CompareImage;

import logging.Logger;

/**
 * Shows a photo before and after compression in one frame: the original left of a slider, the
 * compressed copy right of it. Dragging moves the slider.
 */
public class BeforeAfterImageView extends View {
    public static final Logger LOG = Logger.forClass(BeforeAfterImageView.class);

    /** Where the photo is drawn inside the view, fitted to its aspect ratio. */
    public final RectF viewPort = new RectF();
    /** The slider's x position. */
    public float sliderOffset;
    public CompareImage beforeImage;
    public CompareImage afterImage;
    public boolean debugMode;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint sliderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BeforeAfterImageView(Context context) {
        this(context, null);
    }

    public BeforeAfterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        sliderPaint.setColor(Color.WHITE);
        sliderPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.RED);
        textPaint.setTextSize(12 * density);
    }

    /** Both images are loaded: fits them into the view with the slider in the middle. */
    public void setImages(CompareImage before, CompareImage after) {
        beforeImage = before;
        afterImage = after;
        post(() -> {
            updateViewPort();
            sliderOffset = viewPort.centerX();
            invalidate();
        });
    }

    public void clear() {
        beforeImage = null;
        afterImage = null;
        viewPort.setEmpty();
        invalidate();
    }

    /** How wide the part showing the compressed copy is. */
    public float getRightSideWidth() {
        return Math.max(0, viewPort.right - sliderOffset);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float fraction = viewPort.width() > 0 ? (sliderOffset - viewPort.left) / viewPort.width() : 0.5f;
        updateViewPort();
        sliderOffset = viewPort.left + viewPort.width() * fraction;
    }

    private void updateViewPort() {
        Bitmap bitmap = beforeImage == null ? null : beforeImage.bitmap;
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            viewPort.setEmpty();
            return;
        }
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        float left = (getWidth() - width) / 2;
        float top = (getHeight() - height) / 2;
        viewPort.set(left, top, left + width, top + height);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewPort.isEmpty()) {
            return false;
        }
        sliderOffset = Math.max(viewPort.left, Math.min(viewPort.right, event.getX()));
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPort.isEmpty()) {
            return;
        }
        drawSide(canvas, beforeImage, viewPort.left, sliderOffset);
        drawSide(canvas, afterImage, sliderOffset, viewPort.right);
        canvas.drawLine(sliderOffset, viewPort.top, sliderOffset, viewPort.bottom, sliderPaint);
        if (debugMode && afterImage != null && beforeImage != null) {
            canvas.drawText(beforeImage.width + "x" + beforeImage.height, viewPort.left + 8, viewPort.top + textPaint.getTextSize(), textPaint);
            canvas.drawText(afterImage.width + "x" + afterImage.height, sliderOffset + 8, viewPort.top + textPaint.getTextSize(), textPaint);
        }
    }

    private void drawSide(Canvas canvas, CompareImage image, float from, float to) {
        if (image == null || image.bitmap == null || to <= from) {
            return;
        }
        canvas.save();
        canvas.clipRect(from, viewPort.top, to, viewPort.bottom);
        canvas.drawBitmap(image.bitmap, null, viewPort, bitmapPaint);
        canvas.restore();
    }
}
