/*
 * The continuation shared by both racing tasks. It copies the first successful result or exception
 * into the completion source. Because it uses the try-set calls, any later outcome is a no-op, so
 * the losing task's result or exception is discarded.
 */
package app.tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskResultForwarder implements Continuation {
    public final TaskCompletionSource completionSource;
    public final AtomicBoolean completed;
    public final CancellationTokenSource cancellationSource;

    public TaskResultForwarder(TaskCompletionSource completionSource, AtomicBoolean completed, CancellationTokenSource cancellationSource) {
        this.completionSource = completionSource;
        this.completed = completed;
        this.cancellationSource = cancellationSource;
    }

    @Override
    public final Object then(Task task) {
        if (task.isSuccessful()) {
            this.completionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            this.completionSource.trySetException(task.getException());
        } else if (this.completed.getAndSet(true)) {
            // Both tasks ended without a result or an exception.
            this.cancellationSource.cancel();
        }
        // The race ignores the continuation's own task, so an already completed empty task is
        // returned.
        return Tasks.forResult(null);
    }
}
