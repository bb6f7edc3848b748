package ora.lib.battery.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Holds the line chart of one battery figure (voltage, current, temperature...) and tells the
 * chart's marker the unit of the values.
 */
public class BatteryInfoChartContainerView extends FrameLayout implements BatteryInfoMarkerView.UnitProvider {
    public final LineChart lineChart;
    public String unitString = "";

    public BatteryInfoChartContainerView(Context context) {
        this(context, null);
    }

    public BatteryInfoChartContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        lineChart = new LineChart(context);
        addView(lineChart, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public String getUnitString() {
        return unitString;
    }
}
