/*
 * Suspend-style init cache contract: each call takes a continuation and returns either its result
 * or the coroutine suspended marker.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.publisher.MediationInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InitCache {

    /**
     * Clears the whole init prefs.
     */
    @Nullable
    Object clearAll(@NotNull Continuation<? super Unit> completion);

    /**
     * Unlike MediationInitHandler, mediationInfo here is not nullable.
     */
    @Nullable
    Object init(@NotNull String adUnitId, @NotNull MediationInfo mediationInfo, @NotNull ContinuationImpl completion);
}
