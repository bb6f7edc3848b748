package playback;

/**
 * Holds the state a deferred action moves it to.
 */
public class StateController {
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
