package ora.lib.networkspeed.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.animation.GaugeAnimationUpdater;
import app.animation.GaugeColorResetListener;
import app.animation.GaugeEndListener;
import app.animation.GaugeValueUpdater;
import e10.SpeedFormatter;

/**
 * The speed test dial: a 270 degree arc with marks in Mbps, a pointer and the current speed in its
 * center. Its intro sweeps the arc open and fades the marks in.
 */
public class GaugeView extends View {
    public static final int DEFAULT_STYLE = 0;
    /** The dial's marks, in Mbps; each pair of neighbours spans the same angle. */
    private static final float[] MARKS = {0f, 1f, 5f, 10f, 20f, 30f, 50f, 75f, 100f};
    private static final float START_ANGLE = 135f;
    private static final float SWEEP = 270f;

    public enum SpeedType {
        Download, Upload
    }

    /** The host of the dial. */
    public interface GaugeListener {
    }

    public GaugeListener gaugeListener;
    public final long animationDuration = 1000L;
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int normalColor = 0xFF2D7BFF;
    public final int uploadColor = 0xFF9B59FF;
    /** How much of the arc is drawn, 0 to 270 degrees. */
    public float arcAngle;
    /** The pointer's angle from the start of the arc, 0 to 270 degrees. */
    public float pointerAngle;
    public float currentValue;
    public String valueText = "";
    public String unitText = "";
    public boolean valueAnimating;
    public boolean colorChanging;
    public boolean colorChanged;
    public int labelAlpha;
    private ValueAnimator valueAnimator;
    private ValueAnimator resetAnimator;
    private final RectF rect = new RectF();

    public GaugeView(Context context) {
        this(context, null);
    }

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(10 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(normalColor);
        trackPaint.set(arcPaint);
        trackPaint.setColor(0x1F000000);
        pointerPaint.setStrokeWidth(4 * density);
        pointerPaint.setStrokeCap(Paint.Cap.ROUND);
        pointerPaint.setColor(normalColor);
        centerPaint.setColor(normalColor);
        labelPaint.setTextSize(11 * density);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(0xFF8A8A8A);
        valuePaint.setTextSize(28 * density);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(0xFF222222);
    }

    public void setListener(GaugeListener listener) {
        gaugeListener = listener;
    }

    /** The canvas angle of a speed in Mbps: 135 for 0, 405 for the last mark and above. */
    public float angleForValue(float value) {
        float segment = SWEEP / (MARKS.length - 1);
        if (value <= 0f) {
            return START_ANGLE;
        }
        for (int i = 1; i < MARKS.length; i++) {
            if (value <= MARKS[i]) {
                float fraction = (value - MARKS[i - 1]) / (MARKS[i] - MARKS[i - 1]);
                return START_ANGLE + segment * (i - 1 + fraction);
            }
        }
        return START_ANGLE + SWEEP;
    }

    /** Moves the pointer to a speed in bits per second, coloured for its direction. */
    public void setSpeed(long bitsPerSecond, SpeedType type) {
        int color = type == SpeedType.Upload ? uploadColor : normalColor;
        if (arcPaint.getColor() != color) {
            colorChanged = true;
            arcPaint.setColor(color);
            pointerPaint.setColor(color);
            centerPaint.setColor(color);
        }
        float target = bitsPerSecond / 1000000f;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        valueAnimating = true;
        valueAnimator = ValueAnimator.ofFloat(currentValue, target);
        valueAnimator.setDuration(500L);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new GaugeValueUpdater(this));
        valueAnimator.addListener(new GaugeEndListener(this, target));
        valueAnimator.start();
    }

    /** Swings the pointer back to zero and restores the normal colour. */
    public void reset() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        if (resetAnimator != null) {
            resetAnimator.cancel();
        }
        valueAnimating = false;
        currentValue = 0f;
        var zero = SpeedFormatter.format(0L);
        valueText = zero.value;
        unitText = zero.unit;
        colorChanging = true;
        resetAnimator = ValueAnimator.ofFloat(pointerAngle, 0f);
        resetAnimator.setDuration(300L);
        resetAnimator.addUpdateListener(new GaugeAnimationUpdater(this));
        resetAnimator.addListener(new GaugeColorResetListener(this, 0f));
        resetAnimator.start();
    }

    /** A frame of the intro's fade: the marks' alpha. */
    public static void handleAnimationUpdate(GaugeView gaugeView, ValueAnimator animator) {
        gaugeView.labelAlpha = (Integer) animator.getAnimatedValue();
        gaugeView.invalidate();
    }

    /** The intro has ended: the whole arc and the marks are shown. */
    public static void finishAnimation(GaugeView gaugeView) {
        gaugeView.arcAngle = SWEEP;
        gaugeView.labelAlpha = 255;
        gaugeView.invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        if (resetAnimator != null) {
            resetAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float inset = arcPaint.getStrokeWidth() + labelPaint.getTextSize() * 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f - inset;
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(rect, START_ANGLE, arcAngle, false, trackPaint);
        canvas.drawArc(rect, START_ANGLE, Math.min(pointerAngle, arcAngle), false, arcPaint);

        labelPaint.setAlpha(labelAlpha);
        float labelRadius = radius + arcPaint.getStrokeWidth() + labelPaint.getTextSize();
        for (float mark : MARKS) {
            double angle = Math.toRadians(angleForValue(mark));
            float x = cx + (float) (labelRadius * Math.cos(angle));
            float y = cy + (float) (labelRadius * Math.sin(angle)) + labelPaint.getTextSize() / 3;
            canvas.drawText(String.valueOf((int) mark), x, y, labelPaint);
        }

        double pointer = Math.toRadians(START_ANGLE + pointerAngle);
        float length = radius * 0.75f;
        canvas.drawLine(cx, cy, cx + (float) (length * Math.cos(pointer)), cy + (float) (length * Math.sin(pointer)), pointerPaint);
        canvas.drawCircle(cx, cy, pointerPaint.getStrokeWidth() * 2, centerPaint);

        canvas.drawText(valueText, cx, cy + radius * 0.55f, valuePaint);
        labelPaint.setAlpha(255);
        canvas.drawText(unitText, cx, cy + radius * 0.55f + labelPaint.getTextSize() * 1.5f, labelPaint);
    }
}
