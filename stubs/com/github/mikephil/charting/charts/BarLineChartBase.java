// Small working replacement for MPAndroidChart (com.github.PhilJay:MPAndroidChart).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;
import java.util.Locale;

import chartformat.AxisFormatter;

/**
 * Draws bars (plain or stacked) with a value axis on either side and labels under the bars; the
 * chart views fill in what to draw.
 */
public abstract class BarLineChartBase extends View {
    /** How one axis is drawn. */
    protected static final class AxisStyle {
        public boolean enabled = true;
        public int textColor = 0xFF000000;
        public float textSize;
        public AxisFormatter formatter;
        public boolean drawAxisLine = true;
        public int axisLineColor = 0xFF888888;
        public boolean drawGridLines = true;
        public int gridColor = 0xFFDDDDDD;
        public float gridLineWidth = 1f;
        public int labelCount = 6;
        public Float minimum;

        public AxisStyle() {
        }

        String format(float value) {
            return formatter != null ? formatter.formatValue(value)
                    : String.format(Locale.getDefault(), "%.0f", value);
        }
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean drawGridBackground = true;
    protected boolean fitBars;
    protected boolean touchEnabled = true;
    protected boolean scaleEnabled = true;

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /**
     * Draws the entries as bars barWidth x-units wide, their height scaled by phaseY (0..1). A
     * stacked entry draws one part per value, in the colours in turn; a plain one the first colour.
     */
    protected void drawBars(Canvas canvas, List<? extends BarEntry> entries, List<Integer> colors,
            float barWidth, float phaseY, AxisStyle x, AxisStyle left, AxisStyle right) {
        if (entries == null || entries.isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = 0f;
        float yMax = -Float.MAX_VALUE;
        for (BarEntry entry : entries) {
            xMin = Math.min(xMin, entry.getX());
            xMax = Math.max(xMax, entry.getX());
            yMax = Math.max(yMax, entry.getY());
            yMin = Math.min(yMin, entry.getY());
        }
        AxisStyle valueAxis = right.enabled ? right : left;
        if (valueAxis.minimum != null) {
            yMin = valueAxis.minimum;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        float half = fitBars ? barWidth / 2f : 0f;
        float rangeStart = xMin - half;
        float rangeEnd = xMax + half;
        if (rangeEnd <= rangeStart) {
            rangeStart -= 0.5f;
            rangeEnd += 0.5f;
        }

        float leftEdge = getPaddingLeft();
        float rightEdge = getWidth() - getPaddingRight();
        float top = getPaddingTop() + 8f * density;
        float bottom = getHeight() - getPaddingBottom();
        textPaint.setTextSize(x.textSize > 0 ? x.textSize : 10f * density);
        if (x.enabled) {
            bottom -= textPaint.getTextSize() + 6f * density;
        }
        float labelWidth = 0f;
        textPaint.setTextSize(valueAxis.textSize > 0 ? valueAxis.textSize : 10f * density);
        int steps = Math.max(1, valueAxis.labelCount - 1);
        for (int i = 0; i <= steps; i++) {
            labelWidth = Math.max(labelWidth, textPaint.measureText(valueAxis.format(yMin + (yMax - yMin) * i / steps)));
        }
        if (left.enabled) {
            leftEdge += labelWidth + 4f * density;
        }
        if (right.enabled) {
            rightEdge -= labelWidth + 4f * density;
        }
        float width = rightEdge - leftEdge;
        float height = bottom - top;
        if (width <= 0 || height <= 0) {
            return;
        }

        // Value grid and labels
        for (int i = 0; i <= steps; i++) {
            float value = yMin + (yMax - yMin) * i / steps;
            float y = bottom - height * i / steps;
            if (valueAxis.drawGridLines) {
                linePaint.setColor(valueAxis.gridColor);
                linePaint.setStrokeWidth(valueAxis.gridLineWidth);
                canvas.drawLine(leftEdge, y, rightEdge, y, linePaint);
            }
            textPaint.setColor(valueAxis.textColor);
            String label = valueAxis.format(value);
            if (right.enabled) {
                canvas.drawText(label, rightEdge + 4f * density, y + textPaint.getTextSize() / 3f, textPaint);
            }
            if (left.enabled) {
                canvas.drawText(label, leftEdge - 4f * density - textPaint.measureText(label),
                        y + textPaint.getTextSize() / 3f, textPaint);
            }
        }
        if (valueAxis.drawAxisLine) {
            linePaint.setColor(valueAxis.axisLineColor);
            linePaint.setStrokeWidth(density);
            float axisX = right.enabled ? rightEdge : leftEdge;
            canvas.drawLine(axisX, top, axisX, bottom, linePaint);
        }

        // Bars
        float xScale = width / (rangeEnd - rangeStart);
        float yScale = height / (yMax - yMin);
        float zeroY = bottom - (Math.max(0f, yMin) - yMin) * yScale;
        for (BarEntry entry : entries) {
            float centre = leftEdge + (entry.getX() - rangeStart) * xScale;
            float barLeft = centre - barWidth / 2f * xScale;
            float barRight = centre + barWidth / 2f * xScale;
            if (entry.e == null || entry.e.length == 0) {
                barPaint.setColor(colors.isEmpty() ? 0xFF2196F3 : colors.get(0));
                float barTop = zeroY - (entry.getY() * phaseY - Math.max(0f, yMin)) * yScale;
                canvas.drawRect(barLeft, Math.min(barTop, zeroY), barRight, Math.max(barTop, zeroY), barPaint);
                continue;
            }
            float base = 0f;
            for (int i = 0; i < entry.e.length; i++) {
                float from = entry.f != null ? entry.f[i].a : base;
                float to = entry.f != null ? entry.f[i].b : base + entry.e[i];
                base = to;
                barPaint.setColor(colors.isEmpty() ? 0xFF2196F3 : colors.get(i % colors.size()));
                float y1 = bottom - (from * phaseY - yMin) * yScale;
                float y2 = bottom - (to * phaseY - yMin) * yScale;
                canvas.drawRect(barLeft, Math.min(y1, y2), barRight, Math.max(y1, y2), barPaint);
            }
        }

        // Labels under the bars, thinned so they do not overlap
        if (x.enabled) {
            textPaint.setTextSize(x.textSize > 0 ? x.textSize : 10f * density);
            textPaint.setColor(x.textColor);
            float lastEnd = -Float.MAX_VALUE;
            for (BarEntry entry : entries) {
                String label = x.format(entry.getX());
                float labelW = textPaint.measureText(label);
                float start = leftEdge + (entry.getX() - rangeStart) * xScale - labelW / 2f;
                if (start < lastEnd + 4f * density) {
                    continue;
                }
                canvas.drawText(label, start, bottom + textPaint.getTextSize() + 2f * density, textPaint);
                lastEnd = start + labelW;
            }
            if (x.drawGridLines) {
                linePaint.setColor(x.gridColor);
                linePaint.setStrokeWidth(x.gridLineWidth);
                for (BarEntry entry : entries) {
                    float gx = leftEdge + (entry.getX() - rangeStart) * xScale;
                    canvas.drawLine(gx, top, gx, bottom, linePaint);
                }
            }
        }
    }
}
