package dispatch;

import media.Holder;

/** A listener that is handed the holder of each dispatch. */
public interface Dispatcher {

    void dispatch(Holder holder);

    /** Told about the dispatches of a holder. */
    interface Callback {
    }
}
