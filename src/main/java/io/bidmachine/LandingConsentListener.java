/*
 * Callback holder whose single target object is cast to a different type for each interface.
 * execute forwards events to a remote-load failure handler. onComplete finishes the consent flow
 * on the landing screen by initializing analytics and ads, starting a preload, and then trying to
 * show an app-open ad.
 */
package io.bidmachine;

import ads.AdManager;

import analytics.Analytics;

import android.widget.Toast;

import consent.UmpListener;

import apphelper.CleanRecordHelper;

import ora.lib.main.ui.activity.LandingActivity;

public final class LandingConsentListener implements Executable, UmpListener {
    public final Object a;

    public LandingConsentListener(final Object target) {
        this.a = target;
    }

    @Override
    public void execute(final Object events) {
        ((i2_2.d_2) a).onLoadFromRemoteFailed((i2_2.b_2) events);
    }

    // UMP callback
    @Override
    public void onComplete() {
        LandingActivity activity = (LandingActivity) a;
        LandingActivity.LOG.debug("After handle ads ump");

        if (CleanRecordHelper.isDebugEnabled(activity)) {
            Toast.makeText(activity, "UMP handled", Toast.LENGTH_SHORT).show();
        }

        Analytics.getInstance().init();
        AdManager.getInstance().init(activity);
        AdManager.getInstance().preload();

        // Only the ad display waits for a live activity; analytics and ad setup above run even if
        // the screen is finishing or destroyed.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.tryToShowAppOpenAd();
    }
}
