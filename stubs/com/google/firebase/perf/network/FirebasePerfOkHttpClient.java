// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf).
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

/** Network request timing for OkHttp calls; here the call is enqueued as it is, untimed. */
public class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
