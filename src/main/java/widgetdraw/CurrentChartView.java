package widgetdraw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A small line chart of battery current readings, drawn into widget preview bitmaps: a line over a
 * fading fill, scaled so the largest reading touches the top.
 */
public class CurrentChartView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Float> data = new ArrayList<>();

    public CurrentChartView(Context context) {
        super(context);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setColor(Color.parseColor("#3FCB7E"));
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /** Lays the unattached view out at the given pixel size so {@link #draw} can be called. */
    public void setSize(int width, int height) {
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        layout(0, 0, width, height);
    }

    public void setData(List<Float> values) {
        data = values == null ? new ArrayList<>() : new ArrayList<>(values);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0 || data.isEmpty()) {
            return;
        }
        float max = 0f;
        for (Float v : data) {
            if (v != null) {
                max = Math.max(max, Math.abs(v));
            }
        }
        if (max <= 0f) {
            max = 1f;
        }
        float inset = linePaint.getStrokeWidth();
        float usable = h - 2 * inset;
        int n = data.size();
        Path line = new Path();
        for (int i = 0; i < n; i++) {
            Float v = data.get(i);
            float x = n == 1 ? w / 2f : i * (float) w / (n - 1);
            float y = inset + usable - usable * Math.abs(v == null ? 0f : v) / max;
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        Path fill = new Path(line);
        fill.lineTo(n == 1 ? w / 2f : w, h);
        fill.lineTo(0, h);
        fill.close();
        int color = linePaint.getColor();
        fillPaint.setShader(new LinearGradient(0, 0, 0, h,
                Color.argb(96, Color.red(color), Color.green(color), Color.blue(color)),
                Color.argb(0, Color.red(color), Color.green(color), Color.blue(color)),
                Shader.TileMode.CLAMP));
        canvas.drawPath(fill, fillPaint);
        canvas.drawPath(line, linePaint);
    }
}
