/*
 * Base for main-thread coroutine dispatchers. Subclasses supply getImmediate, while this class
 * fixes limitedParallelism, delegates timeouts to the default executor, and names itself by
 * comparing against the loaded main dispatcher.
 */
package app.dispatch;

import coroutinecore.CoroutineDispatcher;
import coroutinecore.DebugStringsKt;
import coroutinecore.DefaultExecutor;
import coroutinecore.Delay;
import coroutinecore.Dispatchers;
import coroutinecore.DisposableHandle;

import coroutineinternal.LimitedDispatcherKt;
import coroutineinternal.MainDispatcherLoader;

import coroutines.CoroutineContext;

import coroutinescheduling.DefaultScheduler;

import org.jetbrains.annotations.NotNull;

public abstract class MainCoroutineDispatcher extends CoroutineDispatcher implements Delay {
    @NotNull
    public abstract MainCoroutineDispatcher getImmediate();

    @Override
    @NotNull
    public CoroutineDispatcher limitedParallelism(int parallelism) {
        LimitedDispatcherKt.checkParallelism(1);
        return this;
    }

    @Override
    @NotNull
    public DisposableHandle invokeOnTimeout(long timeMillis, @NotNull Runnable block, @NotNull CoroutineContext context) {
        // Timeout callbacks are scheduled by DefaultExecutor, not by this dispatcher.
        return DefaultExecutor.INSTANCE.invokeOnTimeout(timeMillis, block, context);
    }

    // Names the main dispatcher and its immediate variant; others fall back to class name and address
    @Override
    @NotNull
    public String toString() {
        DefaultScheduler defaultScheduler = Dispatchers.a;
        MainCoroutineDispatcher main = MainDispatcherLoader.dispatcher;
        if (this == main) return "Dispatchers.Main";
        MainCoroutineDispatcher immediate;
        // A main dispatcher without an immediate variant throws UnsupportedOperationException,
        // which here just means there is no match.
        try {
            immediate = main.getImmediate();
        } catch (UnsupportedOperationException e) {
            immediate = null;
        }
        if (this == immediate) return "Dispatchers.Main.immediate";
        return getClass().getSimpleName() + '@' + DebugStringsKt.a(this);
    }
}
