/*
 * Holds one pending call and its outcome. invoke records the value and the caller's continuation,
 * and resumeWith clears the continuation and keeps the result. The two are called in that order,
 * and continuation is non-null only between them.
 */
package app.coroutine;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.DeepRecursiveFunction;

public final class ReceiverContinuation<T, R> extends ReceiverBlock<T, R>
		implements Continuation<R> {
	@NotNull
	public DeepRecursiveFunction block;
	@Nullable
	public Object value;
	@Nullable
	public Continuation<Object> continuation;
	@NotNull
	public Object result;

	// Stores the pending call; its outcome comes back through resumeWith
	@Override
	@Nullable
	public final void invoke(Object value, @NotNull Continuation continuation) {
		this.continuation = continuation;
		this.value = value;
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
	}

	@Override
	@NotNull
	public final CoroutineContext getContext() {
		// An empty context means no dispatcher, job or other element is attached.
		return EmptyCoroutineContext.INSTANCE;
	}

	@Override
	public final void resumeWith(@NotNull Object result) {
		continuation = null;
		this.result = result;
	}
}
