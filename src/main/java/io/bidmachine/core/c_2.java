package io.bidmachine.core;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Task continuation by type: 4 ends a chain with an empty result once its step succeeded. */
public final class c_2 implements SuccessContinuation {
    public final int type;

    public c_2(int type) {
        this.type = type;
    }

    @Override
    public Task then(Object result) {
        switch (type) {
            default:
                return Tasks.forResult(null);
        }
    }
}
