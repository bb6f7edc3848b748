/*
 * Handles ad-related events on the single object held in b. The events are running a scheduled ad
 * action's callback, setting the device language on a builder, and showing a loaded native ad in
 * either the Me tab or the SelmeMex main screen. Each method casts b to the type it needs.
 */
package io.bidmachine;

import adconfig.AdUtils;

import adkit.AdLoader;
import adkit.NativeAdPresenter;

import adqueue.ScheduledAdAction;

import android.view.ViewGroup;

import com.explorestack.protobuf.adcom.Context;

import gameads.AdListenerImpl;

import toolkit.MeFragment;
import toolkit.MeNativeAdListener;

import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;

import storage.manager.ora.R;

/**
 * a matters only in onNativeAdLoaded: 1 shows the MeFragment ad, and any other value shows the
 * SelmeMexMainActivity ad. The other methods cast b directly.
 */
public final class NativeAdLoadedListener implements Executable, NativeAdPresenter.NativeAdLoadListener, AdLoader.AdCallback {
    public final int a;
    public final Object b;

    public NativeAdLoadedListener(Object o, int i1) {
        a = i1;
        b = o;
    }

    @Override
    public void onCompleted() {
        ((ScheduledAdAction) b).callback.run();
    }

    @Override
    public void execute(Object o) {
        ((Context.Device.Builder) b).setLang((String) o);
    }

    @Override
    public void onNativeAdLoaded() {
        switch (a) {
            case 1:
                {
                    MeFragment meFragment = (MeFragment) b;
                    // Shows the container and hides the placeholder (0 is VISIBLE, 8 is GONE),
                    // then places the ad under placement N_MeTab. Unlike the activity branch, this
                    // branch makes no lifecycle check first.
                    meFragment.adContainer.setVisibility(0);
                    meFragment.adPlaceholder.setVisibility(8);
                    meFragment.nativeAd.showAd(meFragment.adContainer, AdUtils.getAdSize(), "N_MeTab", new MeNativeAdListener(meFragment));
                    return;
                }
            default:
                {
                    SelmeMexMainActivity activity = (SelmeMexMainActivity) b;
                    // A finishing activity is skipped, so the ad is not attached to a screen that
                    // is being torn down.
                    if (!activity.isFinishing()) {
                        ViewGroup viewGroup = (ViewGroup) activity.findViewById(R.id.ll_ad_container);
                        viewGroup.setVisibility(0);
                        activity.nativeAdPlaceholder.setVisibility(8);
                        activity.adHandle.showAd(viewGroup, AdUtils.getAdSize(), "N_SelmeMex", new AdListenerImpl());
                    }
                    return;
                }
        }
    }
}
