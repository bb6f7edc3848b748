// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks).
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/** Factory methods for Task. */
public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        Task<TResult> task = new Task<>();
        task.trySetResult(result);
        return task;
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        Task<TResult> task = new Task<>();
        task.trySetException(e);
        return task;
    }

    public static <TResult> Task<TResult> call(Callable<TResult> callable) {
        return call(Task.MAIN_THREAD, callable);
    }

    public static <TResult> Task<TResult> call(Executor executor, final Callable<TResult> callable) {
        final Task<TResult> task = new Task<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.trySetResult(callable.call());
                } catch (Exception e) {
                    task.trySetException(e);
                }
            }
        });
        return task;
    }

    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        return whenAllComplete(Arrays.asList(tasks));
    }

    public static Task<List<Task<?>>> whenAllComplete(final List<? extends Task<?>> tasks) {
        final Task<List<Task<?>>> all = new Task<>();
        final List<Task<?>> list = new ArrayList<Task<?>>(tasks);
        if (list.isEmpty()) {
            all.trySetResult(list);
            return all;
        }
        final AtomicInteger remaining = new AtomicInteger(list.size());
        for (Task<?> task : list) {
            task.addOnCompleteListener(Task.DIRECT, new OnCompleteListener() {
                @Override
                public void onComplete(Task t) {
                    if (remaining.decrementAndGet() == 0) {
                        all.trySetResult(list);
                    }
                }
            });
        }
        return all;
    }
}
