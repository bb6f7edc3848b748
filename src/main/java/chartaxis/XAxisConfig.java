package chartaxis;

/** The axis along the bars, with the side its labels are drawn on. */
public class XAxisConfig extends AxisConfig {
    public enum AxisPosition {
        TOP,
        BOTTOM
    }

    public AxisPosition position = AxisPosition.TOP;
}
