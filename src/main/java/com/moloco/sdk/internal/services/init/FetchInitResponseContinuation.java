/*
 * Carries the state of InitServiceImpl.fetchInitResponse across its suspensions: the metrics
 * recorder, mediation info, ad unit id and service, plus the resume label and the last result.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.recorder.MetricsRecorder;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.services.init.InitServiceImpl", f = "InitService.kt", l = {94, 107}, m = "fetchInitResponse")
public final class FetchInitResponseContinuation extends ContinuationImpl {
    // Resume label; invokeSuspend sets its sign bit so the owner method knows it is being resumed
    // with this object.
    public int continuationState;

    public MetricsRecorder recorder;
    public MediationInfo mediationInfo;
    public String adUnitId;
    public InitServiceImpl service;

    public Object result;
    public final InitServiceImpl owner;

    public FetchInitResponseContinuation(InitServiceImpl owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        continuationState |= Integer.MIN_VALUE;
        // Re-enters fetchInitResponse with this object so it continues from the saved label.
        return owner.fetchInitResponse(null, null, null, this);
    }
}
