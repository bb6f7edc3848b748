package util.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

/**
 * A sequence that returns the values of the underlying [source] from index [start], inclusive, to
 * [end], exclusive.
 */
public final class SliceSequence<T> implements Sequence<T> {

    @NotNull
    public final Sequence<T> source;
    public final int start;
    public final int end;

    public SliceSequence(@NotNull Sequence<T> source, int start, int end) {
        this.source = source;
        this.start = start;
        this.end = end;
    }

    @Override
    @NotNull
    public final Iterator<T> iterator() {
        final Iterator<T> iterator = source.iterator();
        return new Iterator<T>() {
            private int position = 0;

            private void skipToStart() {
                while (position < start && iterator.hasNext()) {
                    iterator.next();
                    position++;
                }
            }

            @Override
            public boolean hasNext() {
                skipToStart();
                return position < end && iterator.hasNext();
            }

            @Override
            public T next() {
                skipToStart();
                if (position >= end) {
                    throw new NoSuchElementException();
                }
                position++;
                return iterator.next();
            }
        };
    }
}
