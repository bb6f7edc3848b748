package dialog;

/** A choice among actions offered to the user, and how the chosen one is reported. */
public final class ActionDialog {

    private ActionDialog() {
    }

    /** The action the user chose. */
    public static class Result {
        public final int id;

        public Result(int id) {
            this.id = id;
        }
    }

    /** Told which action the user chose. */
    public interface Listener {
        void onDialogResult(Result result);
    }
}
