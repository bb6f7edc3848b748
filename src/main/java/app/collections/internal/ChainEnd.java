package app.collections.internal;

/**
 * Marks the missing neighbour at either end of a set's chain of insertion order.
 */
public final class ChainEnd {
    public static final ChainEnd INSTANCE = new ChainEnd();

    private ChainEnd() {
    }
}
