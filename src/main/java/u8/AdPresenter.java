package u8;

/** A presenter of an ad slot, shown afresh whenever its event handler hears an ads event. */
public abstract class AdPresenter {

    public abstract void refresh();

    /** Handles the ads events of its presenter. */
    public final class EventHandler {
        public final AdPresenter this$0 = AdPresenter.this;
    }
}
