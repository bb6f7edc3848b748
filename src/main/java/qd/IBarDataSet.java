package qd;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/** A series of bars and the colours they are drawn in. */
public interface IBarDataSet {
    List<BarEntry> getEntries();

    List<Integer> getColors();
}
