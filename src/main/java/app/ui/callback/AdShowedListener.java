/*
 * Switches the banner area from its loading state to its shown state once an ad reports that it
 * has been displayed.
 */
package app.ui.callback;

import android.view.View;

import ads.AdManager;

import compat.ColorCompat;

import ora.lib.antivirus.ui.activity.AntivirusMainActivity;

import storage.manager.ora.R;

public final class AdShowedListener implements AdManager.OnAdShowedListener {
    public final AntivirusMainActivity activity;

    public AdShowedListener(AntivirusMainActivity th) {
        activity = th;
    }

    @Override
    public void onAdShowed() {
        // The placeholder is removed with GONE, not INVISIBLE, so it frees its layout space for
        // the ad.
        activity.bannerAdPlaceholder.setVisibility(View.GONE);
        activity.bannerAdContainer.setBackgroundColor(ColorCompat.getColor(activity,
                R.color.banner_ad_placeholder_bg));
    }
}
