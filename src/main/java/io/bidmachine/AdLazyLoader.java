/*
 * Holds two untyped references and reads them differently per interface: as an analytics collector
 * and a player after a listener iteration, or as an ad and a string when a lazy value is
 * requested. The types stored in the fields decide which method can be called, since the other
 * method's casts would throw.
 */
package io.bidmachine;

import analytics.PlaybackAnalyticsCollector;
import analytics.PlaybackAnalyticsListener;

import player.EventFlags;
import eventutil.ListenerList;

import io.bidmachine.utils.lazy.LazyValue;

import playercore.CorePlayer;

public final class AdLazyLoader implements LazyValue, ListenerList.IterationFinishedCallback {
    public final Object ad;
    public final Object unit;

    public AdLazyLoader(Object ad, Object unit) {
        this.ad = ad;
        this.unit = unit;
    }

    @Override // eventutil.ListenerList.IterationFinishedCallback
    public void onIterationFinished(Object obj, EventFlags eventFlags) {
        // The listener gets the event flags and the collector's eventTimes together in a single
        // onEvents call, with the stored player as the source.
        PlaybackAnalyticsCollector analyticsCollector = (PlaybackAnalyticsCollector) this.ad;
        CorePlayer corePlayer = (CorePlayer) this.unit;
        ((PlaybackAnalyticsListener) obj).onEvents(corePlayer, new PlaybackAnalyticsListener.Events(eventFlags, analyticsCollector.eventTimes));
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        return BidMachineAd.a((BidMachineAd) this.ad, (String) this.unit);
    }
}
