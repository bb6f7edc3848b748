package chartdata;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/** The bars of one series, with the colours they are drawn in. */
public class TrafficDataSet {
    public final List<BarEntry> entries;
    public List<Integer> colors = new ArrayList<>();
    public boolean drawValues = true;

    public TrafficDataSet(List<BarEntry> entries) {
        this.entries = entries == null ? new ArrayList<BarEntry>() : entries;
        colors.add(0xFF8CEAFF);
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }
}
