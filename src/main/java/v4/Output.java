package v4;

/**
 * Something a source puts out and a holder receives on its own thread.
 */
public interface Output {
    /** Where values come from. */
    interface Source {
    }

    /** One value put out by a source. */
    interface Value {
    }
}
