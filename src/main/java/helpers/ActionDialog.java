package helpers;

/** dialog.ActionDialog under the names the clipboard screens use: the chosen action is result.action. */
public final class ActionDialog {

    private ActionDialog() {
    }

    /** The action the user chose. */
    public static class Result extends dialog.ActionDialog.Result {
        public final int action;

        public Result(int action) {
            super(action);
            this.action = action;
        }
    }

    /** Told which action the user chose. */
    public interface Listener extends dialog.ActionDialog.Listener {
        void onActionSelected(Result result);

        @Override
        default void onDialogResult(dialog.ActionDialog.Result result) {
            onActionSelected(result instanceof Result ? (Result) result : new Result(result.id));
        }
    }
}
