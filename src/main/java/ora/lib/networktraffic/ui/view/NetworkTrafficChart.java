package ora.lib.networktraffic.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarLineChartBase;

import java.util.ArrayList;

import chartformat.AxisFormatter;
import format.NumberFormatter;

/** Bar chart of the daily or hourly traffic, each bar stacking mobile and Wi-Fi bytes. */
public class NetworkTrafficChart extends BarLineChartBase {
    private final ld.XAxis xAxis = new ld.XAxis();
    private final ld.YAxis axisLeft = new ld.YAxis();
    private final ld.YAxis axisRight = new ld.YAxis();
    private final ld.ComponentBase description = new ld.ComponentBase();
    private final ld.ComponentBase legend = new ld.ComponentBase();
    private md.BarData data;

    /** Labels the value axis with byte counts, e.g. "1.5 MB". */
    public static final class ChartValueFormatter extends AxisFormatter {
        @Override
        public String formatValue(float value) {
            return NumberFormatter.formatSize(1, (long) value);
        }
    }

    public NetworkTrafficChart(Context context) {
        this(context, null);
    }

    public NetworkTrafficChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkTrafficChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ld.XAxis getXAxis() {
        return xAxis;
    }

    public ld.YAxis getAxisLeft() {
        return axisLeft;
    }

    public ld.YAxis getAxisRight() {
        return axisRight;
    }

    public ld.ComponentBase getDescription() {
        return description;
    }

    public ld.ComponentBase getLegend() {
        return legend;
    }

    public void setData(md.BarData data) {
        this.data = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        drawBars(canvas, data.getEntries(),
                data.dataSets.isEmpty() ? new ArrayList<Integer>() : data.dataSets.get(0).getColors(),
                data.j, 1f, style(xAxis), style(axisLeft), style(axisRight));
    }

    private static AxisStyle style(ld.AxisBase axis) {
        AxisStyle style = new AxisStyle();
        style.enabled = axis.a;
        style.textColor = axis.e;
        style.formatter = axis.f;
        style.gridColor = axis.g;
        style.axisLineColor = axis.i;
        style.labelCount = axis.n;
        style.drawAxisLine = axis.q;
        style.drawGridLines = axis.r;
        style.minimum = axis.minimum;
        return style;
    }
}
