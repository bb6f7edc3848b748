/*
 * A shared sequence with no elements: iteration uses the shared empty iterator, and drop or take
 * of any count returns this same instance, so chaining never allocates.
 */
package util.sequence;

import util.collections.EmptyIterator;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class EmptySequence implements Sequence, ConstrainedSequence {

    public static final @NotNull EmptySequence INSTANCE = new EmptySequence();

    @Override
    @NotNull
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final Sequence drop(int n) {
        return INSTANCE;
    }

    @Override
    public final Sequence take(int n) {
        return INSTANCE;
    }

}
