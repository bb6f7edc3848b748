package ora.lib.screencheck.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of colour swatches for the screen check: tapping one tells the listener to fill the screen
 * with that colour. Taps are ignored while the palette is not clickable.
 */
public class PaletteView extends View {

    /** Told which colour was tapped. */
    public interface Listener {
        void onColorSelected(int color);
    }

    public static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK, Color.GRAY};

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Listener listener;
    private boolean isClickable;

    public PaletteView(Context context) {
        this(context, null);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.LTGRAY);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setIsClickable(boolean clickable) {
        isClickable = clickable;
    }

    private float swatchRadius() {
        return Math.min(getHeight() / 2f, getWidth() / (COLORS.length * 2f)) * 0.8f;
    }

    private float swatchCenterX(int index) {
        return getWidth() / (float) COLORS.length * (index + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = swatchRadius();
        float cy = getHeight() / 2f;
        for (int i = 0; i < COLORS.length; i++) {
            fillPaint.setColor(COLORS[i]);
            canvas.drawCircle(swatchCenterX(i), cy, radius, fillPaint);
            canvas.drawCircle(swatchCenterX(i), cy, radius, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = (int) (event.getX() / (getWidth() / (float) COLORS.length));
            if (index >= 0 && index < COLORS.length && listener != null) {
                listener.onColorSelected(COLORS[index]);
            }
        }
        return true;
    }
}
