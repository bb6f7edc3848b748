/*
 * Multi-role callback wrapping one object plus an int index; the interface used decides how the
 * object is cast. execute passes the object and incoming events to a controller routine. get()
 * picks one of two lazy suppliers by the index. onClick opens the network traffic screen from a
 * RecommendedFeature's context. onNativeAdLoaded reveals the device status content and shows a
 * native ad in it. Casts are unchecked, so only the role the instance was built for may be used.
 */
package io.bidmachine;

import adconfig.NativeAdConfig;

import ads.AdManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import devicestatus.HideBannerCallback;

import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader;
import io.bidmachine.utils.lazy.LazyValue;

import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;
import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;

import recommend.OnFeatureClickListener;
import recommend.RecommendedFeature;

public final class k
        implements LazyValue, io.bidmachine.util.Executable, OnFeatureClickListener, AdManager.NativeAdLoadListener {

    public final int a;
    public final Object b;

    public k(final Object item, final int index) {
        this.a = index;
        this.b = item;
    }

    @Override
    public void execute(final Object events) {
        io.bidmachine.rendering.internal.controller.b_2.n(
                (io.bidmachine.rendering.internal.controller.b_2)this.b,
                (io.bidmachine.rendering.internal.controller.e_2)events);
    }

    @Override
    public Object get() {
        // Index 0 selects the first supplier; every other value falls to the default branch.
        switch (this.a) {
            case 0:
                return m_2.a((m_2)this.b);
            default:
                return WaterfallLoader.a((WaterfallLoader)this.b);
        }
    }

    @Override
    public void onClick(View v) {
        RecommendedFeature item = (RecommendedFeature)this.b;
        // getClass() only dereferences item, so a null item throws here before its context is
        // read.
        item.getClass();
        Context context = item.context;
        Intent intent = new Intent(context, NetworkTrafficMainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    @Override
    public void onNativeAdLoaded() {
        DeviceStatusActivity activity = (DeviceStatusActivity)this.b;
        // Once the activity is finishing, no views are changed and no ad is shown.
        if (activity.isFinishing()) {
            return;
        }
        activity.contentView.setVisibility(0);
        activity.loadingView.setVisibility(8);
        activity.adManager.showNativeAd(activity.contentView, NativeAdConfig.getDefault(), "N_ToolsTab", new HideBannerCallback(activity));
    }
}
