package io.bidmachine;

import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/** Shows the Wi-Fi security result once the interstitial before it is done. */
public final class WifiSecurityResultCallback implements PerformCleanActivity.ResultCallback {
    public final Object a;

    public WifiSecurityResultCallback(Object a) {
        this.a = a;
    }

    @Override
    public void onContinue() {
        ((WifiSecurityMainActivity) a).onResumeAction();
    }
}
