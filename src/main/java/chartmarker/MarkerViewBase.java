package chartmarker;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;

import charthighlight.HighlightInfo;
import chartpoint.PointOffset;

/**
 * A view drawn over a chart at a highlighted entry. Subclasses fill their content in
 * refreshContent and may move it from the point through the offset.
 */
public class MarkerViewBase extends RelativeLayout {
    public final PointOffset offset = new PointOffset();

    public MarkerViewBase(Context context) {
        super(context);
    }

    /** Lays the marker out again once its content changed for the given entry. */
    public void refreshContent(Entry entry, HighlightInfo highlight) {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** The offset from the point (posX, posY) to draw the marker at. */
    public PointOffset getOffsetForDrawingAtPoint(float posX, float posY) {
        return offset;
    }
}
