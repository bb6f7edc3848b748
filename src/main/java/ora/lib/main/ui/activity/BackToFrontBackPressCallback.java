package ora.lib.main.ui.activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Stays enabled, so Back never leaves the landing screen.
 */
public final class BackToFrontBackPressCallback extends OnBackPressedCallback {
    public BackToFrontBackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
        // Back presses are swallowed while the landing screen is shown
    }
}
