/*
 * Orders BarEntry items by ascending x value so bars run left to right; ChartUpdater uses it to
 * sort minute bars.
 */
package app.renlalin.ui;

import com.github.mikephil.charting.data.BarEntry;

import java.util.Comparator;

public final class BarEntryComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        BarEntry e1 = (BarEntry) o1;
        BarEntry e2 = (BarEntry) o2;
        return Float.compare(e1.getX(), e2.getX());
    }
}
