package app.input;

/**
 * Kinds of input filters.
 */
public final class FilterKinds {

    /**
     * A filter that keeps the input it receives from entities further along.
     */
    public static class Exclusive extends InputFilter {
    }
}
