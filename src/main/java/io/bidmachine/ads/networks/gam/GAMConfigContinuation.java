/*
 * Stores two references whose meaning depends on the interface used. For the lazy value they are a
 * GAM ad unit and an ad. For the media listener event they are an analytics event time and decoder
 * counters. For the task continuation they are a remote config fetch handler and a map. The
 * constructor takes adUnit first, then ad.
 */
package io.bidmachine.ads.networks.gam;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import io.bidmachine.NetworkAdUnit;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.HashMap;

public final class GAMConfigContinuation implements LazyValue, ListenerSet.Event, Continuation {
    public final Object ad;
    public final Object adUnit;

    public GAMConfigContinuation(Object adUnit, Object ad) {
        this.adUnit = adUnit;
        this.ad = ad;
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        return GAMLoader.e((NetworkAdUnit) this.adUnit, (InternalGAMAd) this.ad);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        DefaultAnalyticsCollector.f((AnalyticsListener.EventTime) this.adUnit, (DecoderCounters) this.ad, (AnalyticsListener) obj);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // The fetch handler receives the finished task, 0L and the map held in ad. Whatever it
        // returns becomes the result of the continuation's task.
        return ((com.google.firebase.remoteconfig.internal.ConfigFetchHandler) this.adUnit).b(task, 0L, (HashMap) this.ad);
    }
}
