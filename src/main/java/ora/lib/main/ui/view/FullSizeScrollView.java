package ora.lib.main.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view whose content is always at least as tall as the view itself.
 */
public class FullSizeScrollView extends NestedScrollView {
    public FullSizeScrollView(Context context) {
        this(context, null);
    }

    public FullSizeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
    }
}
