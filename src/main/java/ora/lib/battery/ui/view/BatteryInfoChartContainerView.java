package ora.lib.battery.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the line chart of one battery figure (voltage, current, temperature...) and tells the
 * chart's marker the unit of the values.
 */
public class BatteryInfoChartContainerView extends FrameLayout implements BatteryInfoMarkerView.UnitProvider {
    public final LineChart lineChart;
    public String unitString = "";
    public int lineColor = Color.parseColor("#2E7BFF");

    public BatteryInfoChartContainerView(Context context) {
        this(context, null);
    }

    public BatteryInfoChartContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        lineChart = new LineChart(context);
        addView(lineChart, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUnitString(String unitString) {
        this.unitString = unitString == null ? "" : unitString;
    }

    @Override
    public String getUnitString() {
        return unitString;
    }

    /**
     * Shows the values as one line; the marker reads the max and min from this first data set.
     */
    public void setValues(List<Float> values) {
        List<Entry> entries = new ArrayList<>(values.size());
        for (int i = 0; i < values.size(); i++) {
            entries.add(new Entry(i, values.get(i)));
        }
        LineDataSet dataSet = new LineDataSet(entries, unitString);
        dataSet.setColor(lineColor);
        lineChart.setData(new LineData(dataSet));
        lineChart.invalidate();
    }
}
