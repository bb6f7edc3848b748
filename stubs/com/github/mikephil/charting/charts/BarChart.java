// Small working replacement for MPAndroidChart (com.github.PhilJay:MPAndroidChart).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import chartanim.PhaseAnimator;
import chartaxis.AxisConfig;
import chartaxis.ComponentConfig;
import chartaxis.LeftAxisConfig;
import chartaxis.XAxisConfig;
import chartdata.TrafficBarData;

/** A view that draws the bars of its data, growing them with its phase animator. */
public class BarChart extends BarLineChartBase {
    /** Drives the share of their height the bars are drawn at. */
    public final PhaseAnimator s = new PhaseAnimator(this);
    private final XAxisConfig xAxis = new XAxisConfig();
    private final LeftAxisConfig axisLeft = new LeftAxisConfig();
    private final LeftAxisConfig axisRight = new LeftAxisConfig();
    private final ComponentConfig description = new ComponentConfig();
    private final ComponentConfig legend = new ComponentConfig();
    private TrafficBarData data;
    private boolean drawBarShadow;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxisConfig getXAxis() {
        return xAxis;
    }

    public LeftAxisConfig getAxisLeft() {
        return axisLeft;
    }

    public LeftAxisConfig getAxisRight() {
        return axisRight;
    }

    public ComponentConfig getDescription() {
        return description;
    }

    public ComponentConfig getLegend() {
        return legend;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setData(TrafficBarData data) {
        this.data = data;
        f();
    }

    /** Drops the data, leaving the chart empty. */
    public void clear() {
        data = null;
        invalidate();
    }

    /** Recomputes the data bounds after the data changed. */
    public void f() {
        if (data != null) {
            data.notifyDataChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        List<Integer> colors = data.dataSets.isEmpty() ? new ArrayList<Integer>()
                : data.dataSets.get(0).colors;
        drawBars(canvas, data.getEntries(), colors, data.barWidth, s.getPhaseY(),
                style(xAxis), style(axisLeft), style(axisRight));
    }

    private static AxisStyle style(AxisConfig axis) {
        AxisStyle style = new AxisStyle();
        style.enabled = axis.enabled;
        style.textColor = axis.textColor;
        style.textSize = axis.textSize;
        style.formatter = axis.valueFormatter;
        style.drawAxisLine = axis.drawAxisLine;
        style.drawGridLines = axis.drawGridLines;
        style.gridColor = axis.gridColor;
        style.gridLineWidth = axis.gridLineWidth;
        style.minimum = axis.axisMinimum;
        return style;
    }
}
