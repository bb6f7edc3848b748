/*
 * A LinearLayout that intercepts every touch event, so its children never receive touches and all
 * touches go to its own onTouchEvent.
 */
package ora.lib.whatsappcleaner.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class NoDispatchLinearLayout extends LinearLayout {
    public NoDispatchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent paramMotionEvent) {
        return true;
    }
}
