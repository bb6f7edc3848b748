package app.data;

import async.ExceptionHandler;

import coroutinecontext.ContextElement;
import coroutinecontext.ExecutionContext;

import org.jetbrains.annotations.NotNull;

public final class Dispatchers {
    /**
     * Registered under the ExceptionHandler key, so a context lookup for that key finds this
     * element.
     */
    @NotNull
    public static final ExceptionLogger DISPATCHER = new ExceptionLogger(ExceptionHandler.Key.INSTANCE);

    // Handler that ignores every exception reported to it.
    static final class ExceptionLogger extends ContextElement implements ExceptionHandler {
        public ExceptionLogger(ExecutionContext.ElementKey key) {
            super(key);
        }

        @Override
        public final void handleException(@NotNull ExecutionContext context, @NotNull Throwable error) {
        }
    }
}
