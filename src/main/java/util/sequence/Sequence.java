package util.sequence;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

/**
 * A sequence that returns its values through an iterator.
 */
public interface Sequence<T> {
    /**
     * Returns an iterator that returns the values from the sequence.
     */
    @NotNull
    public Iterator<T> iterator();
}
