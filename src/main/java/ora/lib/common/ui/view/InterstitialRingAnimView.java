package ora.lib.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The countdown ring of the interstitial loading dialog; sweepAngle is the part drawn, in degrees.
 */
public class InterstitialRingAnimView extends View {
    public float sweepAngle;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public InterstitialRingAnimView(Context context) {
        this(context, null);
    }

    public InterstitialRingAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x33FFFFFF);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = trackPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        rect.set(inset, inset, size - inset, size - inset);
        canvas.drawArc(rect, 0, 360, false, trackPaint);
        canvas.drawArc(rect, -90, sweepAngle, false, ringPaint);
    }
}
