/*
 * Abstract block invoked with one value and a continuation.
 */
package app.coroutine;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public abstract class ReceiverBlock<T, R> {
	@Nullable
	public abstract void invoke(Object value, @NotNull Continuation continuation);
}
