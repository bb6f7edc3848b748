/*
 * Holds a set of events and a metrics recorder, and builds a map from each name to its events
 * through GroupEventsByName the first time eventsByName is read.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers;

import com.moloco.sdk.acm.recorder.MetricsRecorder;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.Event;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class EventRegistry {
    @NotNull
    public final Set<Event> events;
    @NotNull
    public final MetricsRecorder recorder;
    /**
     * Computed once on first read from the events set and then cached, so later changes to the set
     * do not show in the map.
     */
    @NotNull
    public final Lazy eventsByName;

    public EventRegistry(@NotNull Set events, @NotNull MetricsRecorder recorder) {
        this.events = events;
        this.recorder = recorder;
        eventsByName = LazyKt.lazy(new GroupEventsByName(this));
    }
}
