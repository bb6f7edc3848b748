package chartdata;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/** What a bar chart draws: its series, the bounds of their values and the width of a bar. */
public class TrafficBarData {
    public List<TrafficDataSet> dataSets;
    public float yMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float xMin = Float.MAX_VALUE;
    public float leftAxisMax = -Float.MAX_VALUE;
    public float leftAxisMin = Float.MAX_VALUE;
    public float rightAxisMax = -Float.MAX_VALUE;
    public float rightAxisMin = Float.MAX_VALUE;
    /** The width of a bar in x units. */
    public float barWidth = 0.85f;

    public TrafficBarData(int initialCapacity) {
        dataSets = new ArrayList<>(initialCapacity);
    }

    /** Recomputes the value bounds from the series held now; every series uses the left axis. */
    public void notifyDataChanged() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        for (TrafficDataSet set : dataSets) {
            for (BarEntry entry : set.entries) {
                yMax = Math.max(yMax, entry.getY());
                yMin = Math.min(yMin, entry.getY());
                xMax = Math.max(xMax, entry.getX());
                xMin = Math.min(xMin, entry.getX());
            }
        }
        leftAxisMax = yMax;
        leftAxisMin = yMin;
    }

    /** All bars of all series. */
    public List<BarEntry> getEntries() {
        List<BarEntry> entries = new ArrayList<>();
        for (TrafficDataSet set : dataSets) {
            entries.addAll(set.entries);
        }
        return entries;
    }
}
