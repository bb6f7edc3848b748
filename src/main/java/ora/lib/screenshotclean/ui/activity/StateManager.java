package ora.lib.screenshotclean.ui.activity;

/** Whether the recycle-bin screen's selection state is in use, shared by the screen's views. */
public final class StateManager {
    private static final StateManager INSTANCE = new StateManager();

    public volatile boolean enabled;

    private StateManager() {
    }

    public static StateManager getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
