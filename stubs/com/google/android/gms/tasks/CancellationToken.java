// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks).
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

/** Tells a TaskCompletionSource that its CancellationTokenSource was cancelled. */
public class CancellationToken {
    private final List<Runnable> actions = new ArrayList<>();
    private boolean cancelled;

    CancellationToken() {
    }

    void onCanceled(Runnable action) {
        synchronized (this) {
            if (!cancelled) {
                actions.add(action);
                return;
            }
        }
        action.run();
    }

    void cancel() {
        List<Runnable> toRun;
        synchronized (this) {
            if (cancelled) {
                return;
            }
            cancelled = true;
            toRun = new ArrayList<>(actions);
            actions.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }
}
