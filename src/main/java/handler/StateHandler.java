package handler;

/** Told when a switched state turns on or off. */
public interface StateHandler {

    void handleState(boolean enabled);
}
