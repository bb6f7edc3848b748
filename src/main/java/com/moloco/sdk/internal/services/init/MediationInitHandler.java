/*
 * Suspend-style handler taking an ad unit id, optional mediation info and a recorder context; the
 * result comes back as Object through the continuation protocol.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.recorder.RecorderContext;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MediationInitHandler {
    @Nullable
    Object invoke(@NotNull String adUnitId, @Nullable MediationInfo mediationInfo, @NotNull RecorderContext recorder, @NotNull ContinuationImpl completion);
}
