package ora.lib.photoprivacy.ui.activity;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Gives a view rounded corners of 8 dp, for clipping the map preview.
 */
public class RoundedOutlineProvider extends ViewOutlineProvider {

    @Override
    public void getOutline(View view, Outline outline) {
        float radius = view.getResources().getDisplayMetrics().density * 8;
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
