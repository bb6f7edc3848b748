package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

/**
 * An indeterminate progress ring: an arc whose ends chase each other while the whole ring turns,
 * changing colour each cycle.
 */
public final class SpinnerDrawable extends Drawable implements Animatable {
    public static final Interpolator START_INTERPOLATOR = new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f);
    public static final Interpolator END_INTERPOLATOR = new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);

    public final Ring ring;
    public final View hostView;
    public final SpinnerAnimation animation;
    public float rotation;
    public float rotationCount;
    public boolean finishing;

    /** The arc's state: trims and rotation are fractions of a full turn. */
    public static final class Ring {
        public final Paint paint = new Paint();
        public final Drawable.Callback callback;
        public int[] colors = {0xFF000000};
        public int colorIndex;
        public float startTrim;
        public float endTrim;
        public float rotation;
        public float startingStartTrim;
        public float startingEndTrim;
        public float startingRotation;
        public float strokeWidth = 5.0f;
        public float centerRadius = 10.0f;

        public Ring(Drawable.Callback callback) {
            this.callback = callback;
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.SQUARE);
        }

        public void invalidate() {
            callback.invalidateDrawable(null);
        }
    }

    public SpinnerDrawable(View hostView) {
        this.hostView = hostView;
        this.ring = new Ring(new DrawableCallbackAdapter(this));
        this.animation = new SpinnerAnimation(this, ring);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(1);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new RingAnimationListener(this, ring));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int saveCount = canvas.save();
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        float radius = Math.min(ring.centerRadius, Math.min(bounds.width(), bounds.height()) / 2.0f - ring.strokeWidth / 2.0f);
        RectF arcBounds = new RectF(bounds.exactCenterX() - radius, bounds.exactCenterY() - radius,
                bounds.exactCenterX() + radius, bounds.exactCenterY() + radius);
        float startAngle = (ring.startTrim + ring.rotation) * 360.0f;
        float sweepAngle = (ring.endTrim + ring.rotation) * 360.0f - startAngle;
        ring.paint.setColor(ring.colors[ring.colorIndex]);
        ring.paint.setStrokeWidth(ring.strokeWidth);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, ring.paint);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
        ring.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ring.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        animation.reset();
        ring.startingStartTrim = ring.startTrim;
        ring.startingEndTrim = ring.endTrim;
        ring.startingRotation = ring.rotation;
        // A visible arc is first shrunk away in one cycle, then the ring starts afresh.
        if (ring.endTrim != ring.startTrim) {
            finishing = true;
            animation.setDuration(666L);
        } else {
            ring.colorIndex = 0;
            ring.startingStartTrim = 0.0f;
            ring.startingEndTrim = 0.0f;
            ring.startingRotation = 0.0f;
            ring.startTrim = 0.0f;
            ring.endTrim = 0.0f;
            ring.rotation = 0.0f;
            animation.setDuration(1333L);
        }
        hostView.startAnimation(animation);
    }

    @Override
    public void stop() {
        hostView.clearAnimation();
        rotation = 0.0f;
        ring.startTrim = 0.0f;
        ring.endTrim = 0.0f;
        ring.rotation = 0.0f;
        ring.colorIndex = 0;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return animation.hasStarted() && !animation.hasEnded();
    }
}
