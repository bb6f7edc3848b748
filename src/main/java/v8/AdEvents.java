package v8;

/** Events of the ads module that presenters listen to. */
public final class AdEvents {

    /** Hears an ads event. */
    public interface Listener {
        void onEvent();
    }
}
