/*
 * Gives touched views a press animation: they grow on down, shrink back on up or cancel, and only
 * an up also clicks the grid.
 */
package wu;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import ora.clean.ui.view.ToolkitGridView;

import org.jetbrains.annotations.NotNull;

import storage.manager.ora.R;

public final class ToolkitTouchListener implements View.OnTouchListener {
    public final ToolkitGridView grid;

    public ToolkitTouchListener(ToolkitGridView grid) {
        this.grid = grid;
    }

    @Override
    public final boolean onTouch(@NotNull View v, @NotNull MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            v.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.resize_feature_bigger));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            v.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.resize_feature_back_from_bigger));
            if (action == MotionEvent.ACTION_UP) {
                // The click goes to the grid, not to the touched view.
                grid.performClick();
            }
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
