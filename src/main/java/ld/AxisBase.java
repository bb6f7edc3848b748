package ld;

import chartformat.AxisFormatter;

/**
 * How a chart axis draws: text colour (e), label formatter (f), grid colour (g), axis line colour
 * (i), label count (n), label step (o) when p is set, whether to draw the axis line (q) and the
 * grid lines (r), and the lowest value shown.
 */
public class AxisBase extends ComponentBase {
    public int e = 0xFF000000;
    public AxisFormatter f;
    public int g = 0xFFDDDDDD;
    public int i = 0xFF888888;
    public int n = 6;
    public float o = 1f;
    public boolean p;
    public boolean q = true;
    public boolean r = true;
    public Float minimum;

    /** Sets the lowest value the axis shows. */
    public void f(float minimum) {
        this.minimum = minimum;
    }
}
