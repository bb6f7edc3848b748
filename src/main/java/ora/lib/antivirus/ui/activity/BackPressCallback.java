/*
 * Back-press callback that, while enabled, consumes the back gesture and does nothing, so the
 * hosting screen stays open.
 */
package ora.lib.antivirus.ui.activity;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
        // do nothing
    }
}
