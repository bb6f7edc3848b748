package util.sequence;

import util.continuation.YieldAllContinuation;
import util.coroutines.Continuation;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A builder block hands values to its iterator only through these two calls. Each call receives
 * the continuation to resume afterwards.
 */
public abstract class IteratorBuilder<T> {

    /**
     * Yields a single [value] as the next element of the iterator.
     */
    @Nullable
    public abstract Object yieldValue(Object value, @NotNull Continuation continuation);

    /**
     * Yields all elements of the given [elements] iterator.
     */
    @Nullable
    public abstract Object yieldAll(@NotNull Iterator elements, @NotNull YieldAllContinuation continuation);

}
