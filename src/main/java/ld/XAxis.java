package ld;

/** The axis along the bars, with the side its labels are drawn on (G). */
public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP,
        BOTTOM
    }

    public XAxisPosition G = XAxisPosition.TOP;
}
