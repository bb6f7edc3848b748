package eventdispatch;

/** Actions run on a target in turn. */
public final class ActionQueue {

    /** An action run on a target, such as a listener an event is sent to. */
    public interface Action {
        void invoke(Object target);
    }
}
