/*
 * Plays one of two roles, chosen by what it is constructed with. Given a name and a component,
 * create runs that component's factory inside an Android trace section. Given an ad holder and an
 * ad request, it acts as the native ad listener: it records the loaded ad on the holder, clears
 * retry state and hands the ad to a waiting callback. The two untyped fields are cast when used,
 * so each method works only on an instance built for its role; on the other kind of instance the
 * cast throws ClassCastException.
 */
package app.ads;

import components.CleanupListener;
import components.Component;
import components.ComponentContext;

import android.os.SystemClock;
import android.os.Trace;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Stack;

import logging.LogUtils;

import nativeads.AdHolder;
import nativeads.AdLoadCallback;
import nativeads.AdRequest2;
import nativeads.ResponseInfoHelper;

import ads.AdListener;
import admodule.AdRegistry;
import admodule.AdStackRegistry;
import admodule.AdManager.AdStackEntry;

// Serves both as a traced component factory and as a native ad load listener.
public final class TracedAdLoadHandler implements CleanupListener, NativeAd.OnNativeAdLoadedListener {
    /**
     * Holds the trace name in the factory role or the AdHolder in the listener role.
     */
    public final Object first;
    /**
     * Holds the wrapped Component in the factory role or the AdRequest2 that produced the ad in
     * the listener role.
     */
    public final Object second;

    public TracedAdLoadHandler(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object create(ComponentContext componentContext) {
        String name = (String) this.first;
        Component component = (Component) this.second;
        try {
            Trace.beginSection(name);
            return component.factory.create(componentContext);
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd loadedNativeAd) {
        AdHolder adHolder = (AdHolder) this.first;
        AdRequest2 adRequest = (AdRequest2) this.second;
        LogUtils.logConcat("==> onAdLoaded, adSourceName: ", ResponseInfoHelper.getAdSourceName(loadedNativeAd.getResponseInfo()), AdHolder.logger);
        adHolder.nativeAd = loadedNativeAd;
        adHolder.adRequest = adRequest;
        // A successful load resets the retry helper and zeroes the retry count. It stamps the load
        // time with elapsedRealtime, which keeps counting through deep sleep.
        adHolder.retryHelper.reset();
        adHolder.loadedTime = SystemClock.elapsedRealtime();
        adHolder.retryCount = 0;
        ArrayList<AdListener> list = AdRegistry.instance.listeners;
        if (!list.isEmpty()) {
            for (AdListener adListener : list) {
                adListener.getClass();
            }
        }
        com.google.firebase.perf.metrics.Trace trace = adHolder.loadTrace;
        if (trace != null) {
            trace.stop();
        }
        Stack<AdStackEntry> stack = AdStackRegistry.getInstance().stack;
        // Pops at most one waiting entry per loaded ad, or gets null when the stack is empty. Only
        // an entry that is an AdLoadCallback receives the ad; the holder is then emptied and a new
        // load is started. An entry of any other type is popped without being called.
        AdStackEntry topAdEntry = stack.isEmpty() ? null : stack.pop();
        if (topAdEntry instanceof AdLoadCallback) {
            ((AdLoadCallback) topAdEntry).onAdLoaded(loadedNativeAd, null, adRequest);
            adHolder.nativeAd = null;
            adHolder.adRequest = null;
            adHolder.reloadAd();
        }
    }
}
