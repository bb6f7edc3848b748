package md;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/** The bars of one series; a holds their colours (one per part of a stacked bar), j whether values are drawn. */
public class BarDataSet implements qd.IBarDataSet {
    public final List<BarEntry> entries;
    public List<Integer> a = new ArrayList<>();
    public boolean j = true;

    public BarDataSet(List<BarEntry> entries) {
        this.entries = entries == null ? new ArrayList<BarEntry>() : entries;
        a.add(0xFF8CEAFF);
    }

    @Override
    public List<BarEntry> getEntries() {
        return entries;
    }

    @Override
    public List<Integer> getColors() {
        return a;
    }
}
