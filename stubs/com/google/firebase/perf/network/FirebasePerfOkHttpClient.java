// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf).
package com.google.firebase.perf.network;

/** Network request timing for OkHttp calls; here the call is enqueued as it is, untimed. */
public class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(hu.e_2 call, du.f_2 callback) {
        call.enqueue(callback);
    }
}
