package ora.lib.photocompress.ui.view.beforeafterlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of the before/after comparison on the photo compress preview.
 */
public class BeforeAfterCompareView extends FrameLayout {
    public final BeforeAfterImageView imageView;

    public BeforeAfterCompareView(Context context) {
        this(context, null);
    }

    public BeforeAfterCompareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new BeforeAfterImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Drops the images, e.g. while the next one is compressed. */
    public void clear() {
        imageView.clear();
    }

    /** Shows the image sizes over each side. */
    public void setDebugMode(boolean debugMode) {
        imageView.debugMode = debugMode;
        imageView.invalidate();
    }
}
