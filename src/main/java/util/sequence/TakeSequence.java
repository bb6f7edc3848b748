/*
 * Limits a source sequence to its first count elements: the constructor rejects negative counts,
 * drop and take fold further limits into new sequences over the same source, and the iterator
 * counts down a budget while pulling from the source.
 */
package util.sequence;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

/**
 * A sequence that returns at most [count] values from the underlying [sequence], and stops returning values
 * after that.
 */
public final class TakeSequence<T> implements Sequence<T>, ConstrainedSequence<T> {

    @NotNull
    public final Sequence<T> source;
    public final int count;

    public TakeSequence(@NotNull Sequence<? extends T> sequence, int count) {
        source = (Sequence<T>) sequence;
        this.count = count;
        // The fields are assigned before this check, but a negative count still aborts
        // construction, e.g. count -1 throws with a message ending in -1.
        if (!(count >= 0)) {
            String s = "count must be non-negative, but was " + count + '.';
            throw new IllegalArgumentException(s.toString());
        }
    }

    @Override
    @NotNull
    public final Sequence<T> drop(int n) {
        int count = this.count;
        // Dropping at least count leaves nothing, e.g. count 3 with drop(3) gives the empty
        // sequence; otherwise the source is sliced with bounds n and count.
        return n >= count ? EmptySequence.INSTANCE : new SliceSequence(source, n, count);
    }

    @Override
    @NotNull
    public final Sequence<T> take(int n) {
        // An equal or larger take cannot shrink the result, so this is reused; a smaller n builds
        // a new limit on the source, not on this wrapper.
        return n >= this.count ? (Sequence) this : (Sequence) (new TakeSequence(source, n));
    }

    @Override
    @NotNull
    public final Iterator<T> iterator() {
        final class TakeIterator implements Iterator<T>, KMappedMarker {
            public int remaining;
            @NotNull
            public final Iterator<T> iterator;

            public TakeIterator(TakeSequence<T> sequence) {
                this.remaining = sequence.count;
                this.iterator = sequence.source.iterator();
            }

            @Override
            public final boolean hasNext() {
                // A zero budget stops iteration, so the source iterator is never advanced past
                // count elements.
                return this.remaining > 0 && iterator.hasNext();
            }

            @Override
            public final T next() {
                // Only the budget is checked here; a source that runs out first is left to its own
                // next().
                if (remaining == 0) {
                    throw new NoSuchElementException();
                } else {
                    --this.remaining;
                    return (T) iterator.next();
                }
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new TakeIterator(this);
    }
}
