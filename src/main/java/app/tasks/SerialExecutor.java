/*
 * Runs runnables given to enqueue one after another on the wrapped executor, by chaining each onto
 * the task of the one enqueued before it. execute hands work straight to the executor with no
 * ordering.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import elvifen.ui.callback.CallbackAdapter;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final ExecutorService executor;
    public final Object lock = new Object();
    /**
     * Starts as an already completed task, so the first enqueued runnable can start at once. The
     * field is replaced under lock, so two concurrent enqueue calls never chain onto the same
     * predecessor. continueWithTask waits for the predecessor whether it succeeded or failed.
     */
    public Task<?> lastTask = Tasks.forResult(null);

    public SerialExecutor(ExecutorService executorService) {
        this.executor = executorService;
    }

    // Chains the runnable after the previously enqueued work.
    public final Task<Void> enqueue(Runnable r) {
        Task<Void> continuation;
        synchronized (this.lock) {
            continuation = this.lastTask.continueWithTask(this.executor, new CallbackAdapter(r));
            this.lastTask = continuation;
        }
        return continuation;
    }

    @Override
    public final void execute(Runnable command) {
        this.executor.execute(command);
    }
}
