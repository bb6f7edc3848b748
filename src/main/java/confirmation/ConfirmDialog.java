package confirmation;

/**
 * A dialog that asks the user to confirm an action.
 */
public final class ConfirmDialog {
    private ConfirmDialog() {
    }

    /** Told that the user confirmed. */
    public interface Callback {
        void onConfirm();
    }
}
