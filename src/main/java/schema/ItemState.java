/*
 * Nine stateless item states, each a final subclass of ItemState with one shared INSTANCE. The
 * subclasses carry no fields, so a state is told apart only by its class. instanceof holds for any
 * instance, while == against INSTANCE holds only for the shared ones. ItemState fixes no order
 * between the states, and nothing here says which state may follow which.
 */
package schema;

import org.jetbrains.annotations.NotNull;

public abstract class ItemState extends BaseState {

    public static final class IdleState extends ItemState {

        /**
         * Each INSTANCE is built when its own nested class is first initialized, not when
         * ItemState is loaded.
         */
        @NotNull
        public static final ItemState.IdleState INSTANCE = new ItemState.IdleState();
    }

    public static final class ScanningState extends ItemState {

        @NotNull
        public static final ItemState.ScanningState INSTANCE = new ItemState.ScanningState();
    }

    public static final class CleaningState extends ItemState {

        @NotNull
        public static final ItemState.CleaningState INSTANCE = new ItemState.CleaningState();
    }

    public static final class PausedState extends ItemState {

        @NotNull
        public static final ItemState.PausedState INSTANCE = new ItemState.PausedState();
    }

    public static final class StoppedState extends ItemState {

        @NotNull
        public static final ItemState.StoppedState INSTANCE = new ItemState.StoppedState();
    }

    public static final class CompletedState extends ItemState {

        @NotNull
        public static final ItemState.CompletedState INSTANCE = new ItemState.CompletedState();
    }

    public static final class FailedState extends ItemState {

        @NotNull
        public static final ItemState.FailedState INSTANCE = new ItemState.FailedState();
    }

    public static final class CanceledState extends ItemState {

        @NotNull
        public static final ItemState.CanceledState INSTANCE = new ItemState.CanceledState();
    }

    public static final class UnknownState extends ItemState {

        @NotNull
        public static final ItemState.UnknownState INSTANCE = new ItemState.UnknownState();
    }
}
