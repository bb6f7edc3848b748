/*
 * Saves the locals of InitApiImpl.invoke while it is suspended: request, response, service config
 * and cache, recorder context, load timer and the InitApiImpl, plus the resume label and the last
 * result.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.AdLoadTimer;
import com.moloco.sdk.acm.recorder.RecorderContext;
import com.moloco.sdk.internal.services.ServiceCache;
import com.moloco.sdk.internal.services.ServiceConfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.services.init.InitApiImpl", f = "InitApi.kt", l = {67, 150, 95}, m = "invoke")
public final class InitApiInvokeContinuation extends ContinuationImpl {
    public Object request;

    public Object response;

    public ServiceConfig config;

    public ServiceCache cache;
    public RecorderContext recorder;
    public AdLoadTimer metrics;
    public InitApiImpl initApi;

    // Holds the value or failure that the last awaited call resumed with; the owner reads it after
    // re-entry.
    public Object result;
    public int continuationState;
    public final InitApiImpl owner;

    public InitApiInvokeContinuation(InitApiImpl owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        continuationState |= Integer.MIN_VALUE;
        // Passing this object makes invoke resume at the saved label rather than start a new
        // request.
        return owner.invoke(null, null, null, this);
    }
}
