package com.facebook.internal;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** Result callbacks of activities started for a result; the type picks the caller. */
public final class FinishOnResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int type;

    public FinishOnResultCallback(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (type) {
            case 4:
                // The USB flash disk ad page closes once the page it opened comes back with a result.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ((Activity) target).finish();
                }
                return;
            default:
        }
    }
}
