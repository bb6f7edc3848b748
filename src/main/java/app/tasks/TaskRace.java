/*
 * Races two Play Services tasks through one shared forwarder. The direct executor runs the
 * forwarder on whichever thread completes each task. The returned task belongs to a completion
 * source tied to a cancellation token, which the forwarder cancels when neither input delivers a
 * result or an exception.
 */
package app.tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import executors.DirectExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRace {
    public static final DirectExecutor directExecutor = new DirectExecutor();

    // Completes with the first result or exception delivered by either task.
    public static <T> Task<T> race(Task<T> task1, Task<T> task2) {
        CancellationTokenSource cts = new CancellationTokenSource();
        // Binding the source to the token means that cancelling cts cancels the returned task,
        // unless a result or exception was already set.
        TaskCompletionSource tcs = new TaskCompletionSource<>(cts.getToken());
        AtomicBoolean completed = new AtomicBoolean(false);
        TaskResultForwarder forwarder = new TaskResultForwarder(tcs, completed, cts);
        task1.continueWithTask(directExecutor, forwarder);
        task2.continueWithTask(directExecutor, forwarder);
        return tcs.getTask();
    }
}
