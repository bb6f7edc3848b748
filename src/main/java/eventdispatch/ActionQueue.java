package eventdispatch;

import java.util.ArrayDeque;

/** Queues actions on a target and runs them in order when flushed. */
public final class ActionQueue {

    /** An action run on a target, such as a listener an event is sent to. */
    public interface Action {
        void invoke(Object target);
    }

    private final ArrayDeque<Action> actions = new ArrayDeque<>();

    public synchronized void add(Action action) {
        actions.add(action);
    }

    /** Runs every queued action on the target, oldest first, and empties the queue. */
    public void flush(Object target) {
        while (true) {
            Action action;
            synchronized (this) {
                action = actions.poll();
            }
            if (action == null) {
                return;
            }
            action.invoke(target);
        }
    }
}
