package schema;

/**
 * A kind of state told apart by its class alone; it prints as its class's simple name.
 */
public abstract class BaseState {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
