/*
 * Back-press callback whose handler does nothing, so an enabled instance swallows each back press.
 */
package ora.lib.main.ui.activity;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {

    }
}
