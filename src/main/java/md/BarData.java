package md;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What a bar chart draws: its series and the width of a bar in x units (j). */
public class BarData {
    public final List<qd.IBarDataSet> dataSets;
    public float j = 0.85f;

    public BarData(qd.IBarDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    /** All bars of all series. */
    public List<BarEntry> getEntries() {
        List<BarEntry> entries = new ArrayList<>();
        for (qd.IBarDataSet set : dataSets) {
            entries.addAll(set.getEntries());
        }
        return entries;
    }
}
