package app.core;

/**
 * Decides which string items are kept.
 */
public interface ItemFilter {

    interface Callback {
        boolean accepts(String item);
    }
}
