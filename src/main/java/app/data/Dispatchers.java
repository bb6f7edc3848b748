/*
 * Supplies one shared coroutine exception handler, DISPATCHER, which any coroutine context can
 * hold as its exception-handler element; its handleException body is empty, so nothing reaches any
 * other code.
 */
package app.data;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class Dispatchers {
    @NotNull
    public static final ExceptionLogger DISPATCHER = new ExceptionLogger(CoroutineExceptionHandler.Key);

    // Handler that ignores every exception reported to it.
    static final class ExceptionLogger extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        /**
         * The key passed in decides which context slot this element fills; DISPATCHER passes
         * CoroutineExceptionHandler.Key so coroutines look it up as their exception handler.
         */
        public ExceptionLogger(CoroutineContext.Key<?> key) {
            super(key);
        }

        @Override
        public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable error) {
        }
    }
}
