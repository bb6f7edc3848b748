/*
 * Draws a linear progress bar with an extra filled, rounded bar that starts at the left edge and
 * whose length follows a separately stored secondary value.
 */
package ora.lib.swipeclean.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import io.bidmachine.R;

import compat.ColorCompat;

public class DualProgressIndicator extends LinearProgressIndicator {

    public int secondaryValue = 0;

    public final Paint fillPaint;

    public DualProgressIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        fillPaint = new Paint();
        fillPaint.setColor(ColorCompat.getColor(context, R.color.colorPrimary));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Uses integer arithmetic with getMax() as the divisor, which must be nonzero: width 400,
        // value 25 and max 100 give 100 px.
        int middlePadding = getWidth() * secondaryValue / getMax();
        // A corner radius of half the height gives fully rounded ends.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, middlePadding, getHeight(), radius, radius, fillPaint);
    }

    @Override
    public void setSecondaryProgress(int secondaryProgress) {
        // super is not called, so only this field changes, and invalidate triggers onDraw to
        // repaint the overlay.
        this.secondaryValue = secondaryProgress;
        invalidate();
    }
}
