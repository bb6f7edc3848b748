package state;

import java.util.concurrent.CopyOnWriteArrayList;

/** Tells its listeners when an on/off state changes. */
public class StateNotifier {
    /** Told the new state. */
    public interface Listener {
        void onStateChanged(boolean on);
    }

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private boolean state;

    public void addListener(Listener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public boolean getState() {
        return state;
    }

    /** Stores the state and tells every listener, only when it actually changes. */
    public void setState(boolean on) {
        if (state == on) {
            return;
        }
        state = on;
        for (Listener listener : listeners) {
            listener.onStateChanged(on);
        }
    }
}
