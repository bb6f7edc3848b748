/*
 * Wraps a builder function as a sequence; each iterator() call has SequenceIterators start a new
 * coroutine-driven iterator over the same stored builder.
 */
package util.sequence;

import functions.BinaryFunction;
import util.coroutines.SuspendingBlock;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class BuilderSequence implements Sequence<Object> {

    public final @NotNull SuspendingBlock builder;

    public BuilderSequence(@NotNull BinaryFunction builder) {
        // The cast throws ClassCastException unless the passed function is also a SuspendingBlock.
        this.builder = (SuspendingBlock) builder;
    }

    @Override
    public final Iterator<Object> iterator() {
        return SequenceIterators.createIterator((BinaryFunction) this.builder);
    }
    
}
