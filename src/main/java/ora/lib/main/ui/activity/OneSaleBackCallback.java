/*
 * Back callback with an empty handler; registered enabled, it stops back presses from closing its
 * owner.
 */
package ora.lib.main.ui.activity;

import androidx.activity.OnBackPressedCallback;

public final class OneSaleBackCallback extends OnBackPressedCallback {
    public OneSaleBackCallback(boolean above) {
        super(above);
    }

    // Back presses are consumed and ignored
    @Override
    public void handleOnBackPressed() {
    }
}
