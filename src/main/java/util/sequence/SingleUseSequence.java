package util.sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter class for a given sequence, which can provide this sequence only once.
 * If the [iterator()] function is invoked again, an [IllegalStateException] will be thrown.
 */
public final class SingleUseSequence<T> implements Sequence<T> {

    @NotNull
    public final AtomicReference<Sequence<T>> source;

    public SingleUseSequence(@NotNull Sequence<? extends T> sequence) {
        // The cast is unchecked. It holds because the sequence is only read from, never written
        // to.
        source = new AtomicReference<Sequence<T>>((Sequence<T>) sequence);
    }

    @Override
    @NotNull
    public final Iterator<T> iterator() {
        // getAndSet swaps in null atomically, so only one caller, even across threads, ever
        // receives the wrapped sequence. Every later call sees null and throws.
        Sequence<T> sequence = source.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
