/*
 * Horizontal row of four ScanItemView children with privacy, virus, malware and file icons, each
 * given an equal share of the width. getItem returns a child by its position in that row.
 */
package ora.lib.antivirus.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kv.ScanItemView;

import storage.manager.ora.R;

public class ScanView extends LinearLayout {
    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setOrientation(HORIZONTAL);
        // A single params object is shared by all four children: width 0 with weight 1.0 splits
        // the row's width evenly among them.
        LayoutParams layoutParam = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

        ScanItemView privacyView = new ScanItemView(context);
        privacyView.icon.setImageResource(R.drawable.ic_vector_privacy);

        ScanItemView virusView = new ScanItemView(context);
        virusView.icon.setImageResource(R.drawable.ic_vector_virus);

        ScanItemView malwareView = new ScanItemView(context);
        malwareView.icon.setImageResource(R.drawable.ic_vector_malware);

        ScanItemView advertisementView = new ScanItemView(context);
        advertisementView.icon.setImageResource(R.drawable.ic_vector_file);

        // getItem indices follow this addView order: 0 privacy, 1 virus, 2 malware, 3 the file
        // icon.
        addView(privacyView, layoutParam);
        addView(virusView, layoutParam);
        addView(malwareView, layoutParam);
        addView(advertisementView, layoutParam);
    }

    /**
     * An index at or above the child count throws IllegalArgumentException naming both numbers. A
     * negative index is not checked here, and getChildAt returns null for it.
     */
    public final ScanItemView getItem(int index) {
        if (index >= getChildCount()) {
            throw new IllegalArgumentException(io.bidmachine.protobuf.a_2.b(index, "index out of range, index: ", ", childCount: ").append(getChildCount()).toString());
        }
        View childView = getChildAt(index);
        return (ScanItemView) childView;
    }
}
