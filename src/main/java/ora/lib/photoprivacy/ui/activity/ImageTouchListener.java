package ora.lib.photoprivacy.ui.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Makes a tap on the map preview act as a tap on the location image beside it, which opens the
 * full map; the preview itself is not interactive.
 */
public class ImageTouchListener implements View.OnTouchListener {
    public final View target;

    public ImageTouchListener(View target) {
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            target.performClick();
        }
        return true;
    }
}
