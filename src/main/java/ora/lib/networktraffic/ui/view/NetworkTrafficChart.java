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
    private final ld.i_2 xAxis = new ld.i_2();
    private final ld.j_2 axisLeft = new ld.j_2();
    private final ld.j_2 axisRight = new ld.j_2();
    private final ld.b_2 description = new ld.b_2();
    private final ld.b_2 legend = new ld.b_2();
    private md.a_2 data;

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

    public ld.i_2 getXAxis() {
        return xAxis;
    }

    public ld.j_2 getAxisLeft() {
        return axisLeft;
    }

    public ld.j_2 getAxisRight() {
        return axisRight;
    }

    public ld.b_2 getDescription() {
        return description;
    }

    public ld.b_2 getLegend() {
        return legend;
    }

    public void setData(md.a_2 data) {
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

    private static AxisStyle style(ld.a_2 axis) {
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
