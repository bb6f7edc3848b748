// Small working replacement for MPAndroidChart (com.github.PhilJay:MPAndroidChart).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The points of one line, with its colour and the bounds of its values. */
public class LineDataSet {
    private final List<Entry> entries;
    private int color = 0xFF2196F3;
    private float yMin;
    private float yMax;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
        calcMinMax();
    }

    public int getEntryCount() {
        return entries.size();
    }

    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Recomputes the value bounds from the points. */
    public void calcMinMax() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (Entry entry : entries) {
            yMin = Math.min(yMin, entry.getY());
            yMax = Math.max(yMax, entry.getY());
        }
    }
}
