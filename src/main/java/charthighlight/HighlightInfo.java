package charthighlight;

/** The entry of a chart that is highlighted: its x and y values and the index of its data set. */
public class HighlightInfo {
    public final float x;
    public final float y;
    public final int dataSetIndex;

    public HighlightInfo(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }
}
