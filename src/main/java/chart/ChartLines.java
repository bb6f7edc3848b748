package chart;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines a chart draws, and the range all of them span.
 */
public class ChartLines {
    public List<ChartLine> lines = new ArrayList<>();
    public float xMin;
    public float xMax;
    public float yMin;
    public float yMax;

    /** Recomputes the range from the lines held now. */
    public void updateBounds() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        if (lines != null) {
            for (ChartLine line : lines) {
                includeBounds(line);
            }
        }
    }

    /** Widens the range so it also spans the given line. */
    public void includeBounds(ChartLine line) {
        xMin = Math.min(xMin, line.xMin);
        xMax = Math.max(xMax, line.xMax);
        yMin = Math.min(yMin, line.yMin);
        yMax = Math.max(yMax, line.yMax);
    }
}
