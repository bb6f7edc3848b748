/*
 * Resumes the main antivirus screen after a full-screen ad. It does this both when the user closes
 * the ad and when the ad fails to show, so the flow never stalls.
 */
package app.ui.callback;

import android.app.Activity;

import ads.ActivityCallbacks;

import ora.lib.antivirus.ui.activity.AntivirusMainActivity;

public final class AdEventListener implements ActivityCallbacks.Callback {

    public final AntivirusMainActivity activity;

    public AdEventListener(AntivirusMainActivity th) {
        activity = th;
    }

    @Override
    public void onAdClosed() {
        activity.resumeAfterAd();
    }

    @Override
    public void onAdFailedToShow(final Activity activity) {
        this.activity.resumeAfterAd();
    }
}
