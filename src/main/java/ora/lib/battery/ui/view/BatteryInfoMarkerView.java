/*
 * Chart marker that shows the highlighted entry's Y value with one decimal and, when a delegate is
 * set, a unit suffix from it. refreshContent stores the entry and sets the text before handing off
 * to the base class. getOffsetForDrawingAtPoint reads that stored entry, so refreshContent must
 * run first. With a delegate, the marker is placed left of the point, above it at the first data
 * set's maximum or at the point's level at its minimum. That delegate must also be a
 * BatteryInfoChartContainerView, since it is cast to one to read the chart data.
 */
package ora.lib.battery.ui.view;

import android.content.Context;
import android.widget.TextView;

import charthighlight.HighlightInfo;

import chartmarker.MarkerViewBase;

import chartpoint.PointOffset;

import com.github.mikephil.charting.data.Entry;

public final class BatteryInfoMarkerView extends MarkerViewBase {
    /**
     * Also cast to BatteryInfoChartContainerView when positioning, so any other implementation
     * fails there.
     */
    public UnitProvider delegate;
    public TextView valueText;

    public interface UnitProvider {
        String getUnitString();
    }

    /**
     * Set by refreshContent and read back by getOffsetForDrawingAtPoint.
     */
    public Entry entry;

    public void setDelegate(UnitProvider delegate) {
        this.delegate = delegate;
    }

    public Entry getAssociatedEntry() {
        return this.entry;
    }

    @Override
    public final void refreshContent(Entry entry, HighlightInfo highlight) {
        TextView valueText = this.valueText;
        this.entry = entry;
        float value = entry.getY();
        UnitProvider delegate = this.delegate;
        if (delegate != null) {
            // Example: a value of 3.856 with unit "V" gives "3.9 V"; the format uses the default
            // locale, so the decimal separator follows it.
            Object[] args = new Object[2];
            String unitString = delegate.getUnitString();
            args[0] = value;
            args[1] = unitString;
            valueText.setText(String.format("%.1f %s", args));
        } else {
            valueText.setText(String.format("%.1f", Float.valueOf(value)));
        }

        super.refreshContent(entry, highlight);
    }

    @Override
    public final PointOffset getOffsetForDrawingAtPoint(float posX, float posY) {
        if (this.delegate == null) {
            return super.getOffsetForDrawingAtPoint(posX, posY);
        }
        // A negative width moves the marker left so its right edge sits at the point.
        float offsetX = -getWidth();
        BatteryInfoChartContainerView container = (BatteryInfoChartContainerView) this.delegate;
        float representedY = getAssociatedEntry().getY();
        float yMax = container.lineChart.getLineData().getDataSetByIndex(0).getYMax();
        float yMin = container.lineChart.getLineData().getDataSetByIndex(0).getYMin();
        float offsetY;
        // The marker is drawn above the max point and below the min point
        if (representedY == yMax) {
            offsetY = -getHeight();
        } else {
            // Any value other than the max or min throws, so the marker may only be highlighted on
            // extreme entries; when max equals min the first branch wins.
            if (representedY != yMin) {
                throw new IllegalArgumentException("the marker view doesn't represent max nor min, representedY: " + representedY);
            }
            offsetY = 0.0F;
        }

        // Writes into the inherited offset object and then lets the base method finish with it.
        PointOffset offset = this.offset;
        offset.x = offsetX;
        offset.y = offsetY;
        return super.getOffsetForDrawingAtPoint(posX, posY);
    }

    public BatteryInfoMarkerView(Context context) {
        super(context);
        // The value text is created in code and is the marker's only child view.
        valueText = new TextView(context);
        addView(valueText);
    }
}
