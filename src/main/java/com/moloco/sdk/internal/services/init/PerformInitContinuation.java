/*
 * Keeps the metrics recorder and load timer of InitServiceImpl.performInit alive across its
 * suspension, along with the resume label and the value it resumed with.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.AdLoadTimer;
import com.moloco.sdk.acm.recorder.MetricsRecorder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.services.init.InitServiceImpl", f = "InitService.kt", l = 68, m = "performInit")
public final class PerformInitContinuation extends ContinuationImpl {
    public MetricsRecorder recorder;

    public AdLoadTimer metrics;

    public Object result;
    /**
     * invokeSuspend sets the sign bit here so performInit treats the call as a resume of this
     * object.
     */
    public int continuationState;
    public final InitServiceImpl owner;

    public PerformInitContinuation(InitServiceImpl owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        continuationState |= Integer.MIN_VALUE;
        return owner.performInit(null, null, this);
    }
}
