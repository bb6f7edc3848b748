package ora.lib.main.ui.activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class SlowSmoothScroller extends LinearSmoothScroller {
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // This is milliseconds per pixel: 2000 ms per inch. At 440 dpi that is about 4.5 ms per
        // pixel, 80 times slower than LinearSmoothScroller's default 25 ms per inch.
        return 2000.0f / ((float) displayMetrics.densityDpi);
    }

    @Override
    public final void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        int calculateDxToMakeVisible = calculateDxToMakeVisible(view, getHorizontalSnapPreference());
        int calculateDyToMakeVisible = calculateDyToMakeVisible(view, getVerticalSnapPreference());
        // The timing uses the straight-line distance. For example, dx 30 and dy 40 give 50 px.
        int calculateTimeForScrolling = calculateTimeForScrolling((int) Math.sqrt((double) ((calculateDyToMakeVisible * calculateDyToMakeVisible) + (calculateDxToMakeVisible * calculateDxToMakeVisible))));
        // A zero time means the target is already in place, so no action is updated.
        if (calculateTimeForScrolling > 0) {
            action.update(-calculateDxToMakeVisible, -calculateDyToMakeVisible, calculateTimeForScrolling, this.mLinearInterpolator);
        }
    }

    @Override
    public final int calculateTimeForDeceleration(int i) {
        // Deceleration takes the same time as linear scrolling, so the final leg has no extra
        // slowdown.
        return calculateTimeForScrolling(i);
    }

    public SlowSmoothScroller(Context context) {
        super(context);
    }
}
