package adview;

import android.view.View;

import callbacks.CloseButtonCallback;
import ora.lib.ads.ui.view.CountDownProgressButton;

/**
 * The countdown close button: once the countdown has ended, a tap closes the page.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final CountDownProgressButton button;
    public final int kind;

    public ButtonClickListener(CountDownProgressButton button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (button.finished && button.callback != null) {
            ((CloseButtonCallback) button.callback).activity.finish();
        }
    }
}
