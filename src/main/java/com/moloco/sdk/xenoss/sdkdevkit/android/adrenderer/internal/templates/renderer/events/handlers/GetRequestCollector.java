/*
 * Suspendable block that sends a request to a fixed URL through the owning HttpEventHandler's
 * requestSender. The handler and url are fixed at construction. create copies them into a new
 * instance and ignores its first argument. invoke casts that argument to l0_2 and runs the copy at
 * once, and invokeSuspend makes a single send call and returns Unit.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers;

import at.l0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.HttpEventHandler$handleGetRequest$1", f = "HttpEventHandler.kt", l = {}, m = "invokeSuspend")
public final class GetRequestCollector extends SuspendLambda implements Function2 {
    public final HttpEventHandler handler;
    public final String url;

    public GetRequestCollector(HttpEventHandler handler, String url, Continuation<? super GetRequestCollector> continuation) {
        super(2, (Continuation) continuation);
        this.handler = handler;
        this.url = url;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GetRequestCollector(handler, url, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // If the first argument is not an l0_2, this cast throws ClassCastException, even though
        // create never reads the argument.
        return ((GetRequestCollector) (Object) create((l0_2) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so no request is sent in that case.
        ResultKt.throwOnFailure(o);
        // Nothing in the block suspends, so each invocation sends exactly once and then completes.
        handler.requestSender.send(url);
        return Unit.INSTANCE;
    }
}
