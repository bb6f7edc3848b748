package ora.lib.main.ui.activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Registered enabled, so back does nothing throughout engine initialisation.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    // Back presses are swallowed while this callback is enabled
    @Override
    public final void handleOnBackPressed() {
    }

    public BackPressedCallback(boolean z) {
        super(z);
    }
}
