/*
 * Keeps one UserEventState object that setEventState replaces as a whole; each getter reads a
 * field of whichever object is current at that moment.
 */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventStateHolder;

import org.jetbrains.annotations.NotNull;

public final class UserEventStateStore implements UserEventStateHolder {
    /**
     * Has no initial value here, so it must be assigned, for example by setEventState, before any
     * getter runs, or the getters throw NullPointerException.
     */
    @NotNull
    public UserEventState eventState;

    @Override
    @NotNull
    public final String getEventName() {
        return this.eventState.eventName;
    }

    @Override
    public final void setEventState(@NotNull String event_id, @NotNull String event_name, boolean enabled, boolean log_in_vo_vl) {
        this.eventState = new UserEventState(event_id, event_name, enabled, log_in_vo_vl);
    }

    @Override
    public final boolean isTrackingEnabled() {
        return this.eventState.trackingEnabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.eventState.enabled;
    }

    @Override
    @NotNull
    public final String getEventId() {
        return this.eventState.eventId;
    }
}
