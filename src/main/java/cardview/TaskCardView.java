package cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A card view of a task result page. The page tells it when it is shown and when it goes away.
 */
public abstract class TaskCardView extends FrameLayout {
    public TaskCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onShown() {
    }

    public void release() {
    }
}
