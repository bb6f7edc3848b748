package util.sequence;

import org.jetbrains.annotations.NotNull;

/**
 * A [Sequence] that can be constrained by a certain number of values.
 */
public interface ConstrainedSequence<T> extends Sequence<T> {
    /**
     * Returns a sequence containing all elements of original sequence except the first [n] ones.
     */
    @NotNull
    public Sequence<T> drop(int n);

    /**
     * Returns a sequence containing first [n] elements.
     */
    @NotNull
    public Sequence<T> take(int n);
}
