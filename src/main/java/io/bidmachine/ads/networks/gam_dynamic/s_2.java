/*
 * Holds a target and a payload and serves two callbacks by casting them. As a lazy value it passes
 * an InternalAd and an estimated price to InternalAd.b; as a listener-set event it forwards an
 * event time, an exception and each listener to DefaultAnalyticsCollector.d.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.Serializable;

public final class s_2 implements LazyValue, ListenerSet.Event {
    public final Object a;
    /**
     * The payload is typed Serializable and cast to EstimatedPrice or Exception depending on which
     * method runs.
     */
    public final Serializable b;

    public s_2(Object target, Serializable payload) {
        this.a = target;
        this.b = payload;
    }

    @Override
    public Object get() {
        InternalAd target = (InternalAd)this.a;
        Waterfall.Result.EstimatedPrice estimatedPrice = (Waterfall.Result.EstimatedPrice)this.b;
        return InternalAd.b(target, estimatedPrice);
    }

    @Override
    public void invoke(Object listener) {
        DefaultAnalyticsCollector.d((AnalyticsListener.EventTime)this.a, (Exception)this.b, (AnalyticsListener)listener);
    }
}
