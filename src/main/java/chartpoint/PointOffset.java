package chartpoint;

/** A point or an offset on a chart, in pixels. */
public class PointOffset {
    public float x;
    public float y;
}
