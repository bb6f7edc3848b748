/*
 * Draws a circular progress ring: a full circle in the border color, then a gradient arc that
 * starts at the top and runs clockwise for sweepAngle degrees. onMeasure sizes the radius so the
 * stroke fits inside the smaller view dimension, and the constructor's dp radius applies only
 * until the first measure.
 */
package ora.clean.ui.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import compat.ColorCompat;

import utils.DensityUtils;

import storage.manager.ora.R;

public class RingView extends View {
    public static final int STATE_IDLE;
    private static final float DEFAULT_RADIUS = 101.0f;
    private static final float DEFAULT_STROKE_WIDTH = 7.5f;
    /**
     * Start and end colors are equal by default, so the arc is one flat color until either is
     * changed.
     */
    public int gradientStartColor = 0xB2EEF1F6;

    public final float strokeWidth;
    public final Paint paint;
    public float radius;
    public final int borderColor;
    public int gradientEndColor = 0xB2EEF1F6;
    /**
     * Arc length in degrees, measured clockwise from the top of the ring.
     */
    public float sweepAngle = 0f;
    public float currentAngle;
    public AnimatorSet animatorSet;

    static {
        STATE_IDLE = 0;
    }

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
        radius = DensityUtils.dpToPx(DEFAULT_RADIUS);
        strokeWidth = DensityUtils.dpToPx(DEFAULT_STROKE_WIDTH);
        borderColor = ColorCompat.getColor(context, R.color.border_medium);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is reused on every draw, so it is reset first to drop the shader set for the
        // previous arc.
        paint.reset();

        int width = getWidth();
        int height = getHeight();
        int centerX = width / 2;
        int centerY = height / 2;

        float cx = (float) centerX;
        float cy = (float) centerY;

        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(cx, cy, radius, paint);

        RectF rectF = new RectF(
            cx - radius,
            cy - radius,
            cx + radius,
            cy + radius
        );

        float topX = rectF.width() / 2.0f;
        float bottomX = rectF.width() / 2.0f;

        // Vertical gradient from y 0 to y equal to the ring diameter, at a fixed x. CLAMP holds
        // the end colors beyond that span.
        LinearGradient gradient = new LinearGradient(
            topX, 0f,
            bottomX, rectF.height(),
            gradientStartColor,
            gradientEndColor,
            Shader.TileMode.CLAMP
        );

        paint.setShader(gradient);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        // An angle of -90 degrees is the top of the oval, and a positive sweepAngle grows
        // clockwise. useCenter false draws only the stroke, with no wedge to the center.
        canvas.drawArc(rectF, -90.0f, sweepAngle, false, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // Example: a 200 by 240 px measure with a 20 px stroke gives radius (200 - 20) / 2 = 90.
        // Since the stroke is centered on the radius, its outer edge sits 100 px from the center.
        radius = (size - strokeWidth) / 2.0f;
    }
}
