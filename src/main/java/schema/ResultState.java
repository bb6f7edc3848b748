/*
 * Two stateless result states, each a final subclass of ResultState with one shared INSTANCE.
 * Neither carries data, so an ErrorState holds no message or cause.
 */
package schema;

import org.jetbrains.annotations.NotNull;

public abstract class ResultState extends BaseState {

    public static final class LoadingState extends ResultState {

        @NotNull
        public static final ResultState.LoadingState INSTANCE = new ResultState.LoadingState();
    }

    public static final class ErrorState extends ResultState {

        @NotNull
        public static final ResultState.ErrorState INSTANCE = new ResultState.ErrorState();
    }
}
