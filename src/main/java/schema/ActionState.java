/*
 * Four stateless action markers, each a final subclass of ActionState with one shared INSTANCE.
 * None has fields, so only the class tells them apart. instanceof holds for any instance, while ==
 * against INSTANCE holds only for the shared one.
 */
package schema;

import org.jetbrains.annotations.NotNull;

public abstract class ActionState extends BaseState {

    public static final class ConfirmAction extends ActionState {

        @NotNull
        public static final ActionState.ConfirmAction INSTANCE = new ActionState.ConfirmAction();
    }

    public static final class CancelAction extends ActionState {

        @NotNull
        public static final ActionState.CancelAction INSTANCE = new ActionState.CancelAction();
    }

    public static final class RetryAction extends ActionState {

        @NotNull
        public static final ActionState.RetryAction INSTANCE = new ActionState.RetryAction();
    }

    public static final class DismissAction extends ActionState {

        @NotNull
        public static final ActionState.DismissAction INSTANCE = new ActionState.DismissAction();
    }
}
