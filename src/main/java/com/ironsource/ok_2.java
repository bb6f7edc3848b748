package com.ironsource;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ora.lib.main.ui.activity.developer.MiscInfoDebugActivity;

/**
 * Holds the application context for the app name update task, or receives the push token for
 * the misc info debug screen (a is that activity).
 */
public final class ok_2 implements OnCompleteListener {
    public final Object a;

    public ok_2(Object a) {
        this.a = a;
    }

    @Override
    public void onComplete(Task task) {
        MiscInfoDebugActivity activity = (MiscInfoDebugActivity) a;
        // A failed lookup leaves the row empty.
        if (!task.isSuccessful()) {
            return;
        }
        String token = (String) task.getResult();
        activity.pushInstanceToken = token;
        activity.pushInstanceTokenItem.setValue(token);
    }
}
