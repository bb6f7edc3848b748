package ld;

/** A value axis, on the left or right side of the chart. */
public class YAxis extends AxisBase {
}
