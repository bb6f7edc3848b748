// Stand-in for the ad SDK's relocated media3 DefaultAnalyticsCollector: only the events its callers forward.
package io.bidmachine.media3.exoplayer.analytics;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public class DefaultAnalyticsCollector extends androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector {

    public DefaultAnalyticsCollector(Clock clock) {
        super(clock);
    }

    public static void d(AnalyticsListener.EventTime eventTime, Exception error, AnalyticsListener listener) {
    }

    public static void f(AnalyticsListener.EventTime eventTime, DecoderCounters counters, AnalyticsListener listener) {
    }

    public static void K(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
    }

    public static void V(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
    }
}
