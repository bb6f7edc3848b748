package com.applovin.impl;

import android.view.View;

import jalrivia.ui.preview.JalriViaPreviewFragment;

import ora.lib.antivirus.ui.activity.AntivirusAppsActivity;

/**
 * Task by type: 2 moves the app scan screen on to its result after the interstitial, 4 ends the
 * compress preview's loading once the before and after images are shown.
 */
public final class kb implements Runnable {
    public final Object target;
    public final int type;

    public kb(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 2: {
                AntivirusAppsActivity activity = (AntivirusAppsActivity) target;
                activity.showInterstitialThen(activity::onResumeAction);
                break;
            }
            default: {
                JalriViaPreviewFragment fragment = (JalriViaPreviewFragment) target;
                fragment.loadingView.setVisibility(View.GONE);
                fragment.qualitySeekBar.setEnabled(true);
                fragment.galleryView.setIsInteractive(true);
                break;
            }
        }
    }
}
