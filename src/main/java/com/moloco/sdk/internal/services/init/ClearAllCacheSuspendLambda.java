/*
 * Coroutine body that removes every entry in an InitCacheImpl's preferences. invoke builds a fresh
 * copy through create and runs invokeSuspend at once with Unit; the body never suspends, so that
 * first run finishes the whole job.
 */
package com.moloco.sdk.internal.services.init;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.moloco.sdk.internal.services.init.InitCacheImpl$clearAll$2", f = "InitCache.kt", l = {}, m = "invokeSuspend")
public final class ClearAllCacheSuspendLambda extends SuspendLambda implements Function2 {
    public final InitCacheImpl cache;

    public ClearAllCacheSuspendLambda(InitCacheImpl cache, Continuation<? super ClearAllCacheSuspendLambda> completion) {
        this.cache = cache;
        // Arity 2 matches invoke, which takes a coroutine scope and a continuation.
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ClearAllCacheSuspendLambda(cache, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        return ((ClearAllCacheSuspendLambda) (Object) create((CoroutineScope) value, (Continuation) value1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result, before anything is cleared.
        ResultKt.throwOnFailure(obj);
        // commit applies the cleared editor synchronously, so the preferences are already empty by
        // the time Unit is returned.
        cache.preferences.edit().clear().commit();
        return Unit.INSTANCE;
    }
}
