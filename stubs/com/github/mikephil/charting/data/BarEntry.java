// Small working replacement for MPAndroidChart (com.github.PhilJay:MPAndroidChart).
package com.github.mikephil.charting.data;

/**
 * One bar of a bar chart. A stacked bar also holds the values of its parts (e), the range each
 * part covers (f), and the sums of its negative (g) and positive (h) parts.
 */
public class BarEntry extends Entry {
    public float[] e;
    public od.Range[] f;
    public float g;
    public float h;

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
