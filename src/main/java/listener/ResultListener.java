package listener;

/**
 * Takes the results a task hands over, one at a time.
 */
public interface ResultListener {
    void accept(Object value);
}
