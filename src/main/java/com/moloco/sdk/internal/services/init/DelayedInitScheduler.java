/*
 * Two scheduling calls: one from a previous delay, one from an InitTarget plus a network
 * round-trip time, both in milliseconds.
 */
package com.moloco.sdk.internal.services.init;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DelayedInitScheduler {

    @Nullable
    Unit scheduleAfter(long previousDelayMs);

    @Nullable
    Unit scheduleWithTarget(@NotNull InitTarget adTimer, long networkRttMs);
}
