/*
 * A Function0 whose action code picks its job: return ContextUtils.resolve for a Context target,
 * or take a continuation from an i2_2 target under its lock and resume it with Unit. A target of
 * the wrong type for its code throws ClassCastException.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import android.content.Context;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.ContextUtils;

import k0.i2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.ExceptionsKt;

public final class DeferredParserAction implements Function0 {
    public final int action;
    public final Object target;

    public DeferredParserAction(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // action 0 resolves a value from a Context; any other value resumes the recomposer's frame awaiter
        switch (this.action) {
            case 0:
                return ContextUtils.resolve((Context) this.target);
            default:
                i2_2 recomposer = (i2_2) this.target;
                CancellableContinuation<Unit> continuation;
                // y() is called and the state is checked while holding recomposer.b's lock; the
                // continuation is only resumed after the lock is released.
                synchronized (recomposer.b) {
                    continuation = recomposer.y();
                    // Enum compareTo follows declaration order, so any state declared at or before
                    // ShuttingDown throws a CancellationException carrying recomposer.d, and
                    // nothing is resumed.
                    if (((i2_2.d_2) recomposer.s.getValue()).compareTo(i2_2.d_2.ShuttingDown) <= 0) {
                        throw ExceptionsKt.CancellationException("Recomposer shutdown; frame clock awaiter will never resume", recomposer.d);
                    }
                }
                // A null continuation leaves nothing to resume; Unit is returned either way.
                if (continuation != null) {
                    ((CancellableContinuationImpl) continuation).resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
