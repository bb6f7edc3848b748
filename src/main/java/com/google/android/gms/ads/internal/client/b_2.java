package com.google.android.gms.ads.internal.client;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Logs the Firebase installation id fetched at startup. */
public final class b_2 implements OnCompleteListener {
    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.d("FirebaseInstallations", "Installation id: " + task.getResult());
        } else {
            Log.w("FirebaseInstallations", "Failed to get installation id", task.getException());
        }
    }
}
