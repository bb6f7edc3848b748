package shared;

/** The one process-wide component, created on first use. */
public final class SharedComponent {
    private static SharedComponent instance;

    private SharedComponent() {
    }

    public static synchronized SharedComponent getInstance() {
        if (instance == null) {
            instance = new SharedComponent();
        }
        return instance;
    }
}
