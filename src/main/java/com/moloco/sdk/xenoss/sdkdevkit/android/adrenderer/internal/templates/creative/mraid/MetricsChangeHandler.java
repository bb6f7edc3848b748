/*
 * Suspendable callback that takes a MetricsState.Snapshot and passes its visualMetricsState to the
 * hub's bridge through updateMetrics. invoke has create build a fresh handler holding the argument
 * in snapshot, then runs invokeSuspend on that new instance. Each call therefore works on its own
 * copy, and the hub is the only state the copies share.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MetricsState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid.MraidCommunicationHubImpl$startListeningToVisualMetricsChanges$2", f = "MraidCommunicationHub.kt", l = {}, m = "invokeSuspend")
public final class MetricsChangeHandler extends SuspendLambda implements Function2 {
    // Set by create and read by invokeSuspend, so it is filled before invokeSuspend runs on any
    // handler made through invoke.
    public Object snapshot;
    public final MraidCommunicationHubImpl hub;

    // The arity 2 given to super matches Function2: the snapshot and the continuation.
    public MetricsChangeHandler(MraidCommunicationHubImpl hub, Continuation<? super MetricsChangeHandler> continuation) {
        super(2, (Continuation) continuation);
        this.hub = hub;
    }

    @Override
    public final Continuation<Unit> create(Object snapshot, Continuation<?> completion) {
        MetricsChangeHandler handler = new MetricsChangeHandler(hub, (Continuation) completion);
        handler.snapshot = snapshot;
        return (Continuation<Unit>) (Continuation) handler;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((MetricsChangeHandler) (Object) create((MetricsState.Snapshot) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any bridge call is made.
        ResultKt.throwOnFailure(o);
        MetricsState.Snapshot snapshot = (MetricsState.Snapshot) this.snapshot;
        hub.bridge.updateMetrics(snapshot.visualMetricsState);
        // Nothing in the body suspends, so the block finishes in one step and returns Unit rather
        // than the suspended marker.
        return Unit.INSTANCE;
    }
}
