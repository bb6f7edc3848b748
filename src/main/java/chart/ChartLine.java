package chart;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of a chart: its points and the range they span.
 */
public class ChartLine {
    public final List<PointF> points = new ArrayList<>();
    public float xMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float yMax = -Float.MAX_VALUE;

    public void addPoint(float x, float y) {
        points.add(new PointF(x, y));
        xMin = Math.min(xMin, x);
        xMax = Math.max(xMax, x);
        yMin = Math.min(yMin, y);
        yMax = Math.max(yMax, y);
    }
}
