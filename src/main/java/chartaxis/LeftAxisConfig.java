package chartaxis;

/** A value axis, on the left or right side of the chart. */
public class LeftAxisConfig extends AxisConfig {
}
