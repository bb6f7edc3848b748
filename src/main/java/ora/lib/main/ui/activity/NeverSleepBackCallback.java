/*
 * Back callback whose handler does nothing, so while enabled it swallows back presses for its
 * owner.
 */
package ora.lib.main.ui.activity;

import androidx.activity.OnBackPressedCallback;

public final class NeverSleepBackCallback extends OnBackPressedCallback {
    /**
     * The flag becomes the callback's initial enabled state.
     */
    public NeverSleepBackCallback(boolean above) {
        super(above);
    }

    // Back presses are consumed and ignored
    @Override
    public void handleOnBackPressed() {
    }
}
