/*
 * Horizontal progress bar that draws a single rounded line whose length is the progress percent of
 * the view width, mirrored for right-to-left layouts. setData stores the value and invalidates the
 * view so that onDraw redraws it.
 */
package ora.lib.jalrivia.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import compat.ColorCompat;

import storage.manager.ora.R;

import utils.DateUtils2;
import utils.DensityUtils;

public class CompressProgressBar extends View {

    public int progress;

    public final Paint paint;

    public CompressProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setBackground(ColorCompat.getDrawable(context, R.drawable.bg_shape_photo_compress_progress_bar));
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(DensityUtils.dpToPx(6.0f));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(ColorCompat.getColor(context, io.bidmachine.R.color.colorPrimary));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int primaryColor = ColorCompat.getColor(getContext(), io.bidmachine.R.color.colorPrimary);

        int width = getWidth();
        float strokeWidth = DensityUtils.dpToPx(6.0f);
        float half = strokeWidth / 2f;
        // Uses integer math: progress 50 on width 400 gives 200. The end is then pulled in by half
        // the stroke so the round cap stays inside, but never below half, so progress 0 still
        // draws a dot at the start.
        float end = progress * width / 100;
        end = Math.max(end - half, half);

        float[] pts;
        // Draw from the right edge in right-to-left layouts.
        if (DateUtils2.isRtl(getContext())) {
            pts = new float[]{width - half, half, width - end, half};
        } else {
            pts = new float[]{half, half, end, half};
        }
        paint.setColor(primaryColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // pts holds one segment (x1, y1, x2, y2) at y = half, which is the vertical center of the
        // stroke.
        canvas.drawLines(pts, paint);
    }

    public void setData(int progress) {
        this.progress = progress;
        invalidate();
    }
}
