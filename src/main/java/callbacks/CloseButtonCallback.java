package callbacks;

import ora.lib.ads.ui.activity.NativeInterstitialActivity;
import ora.lib.ads.ui.view.CountDownProgressButton;

/**
 * Ties the countdown close button to its native interstitial page.
 */
public final class CloseButtonCallback implements CountDownProgressButton.ButtonCallback {
    public final NativeInterstitialActivity activity;

    public CloseButtonCallback(NativeInterstitialActivity activity) {
        this.activity = activity;
    }
}
