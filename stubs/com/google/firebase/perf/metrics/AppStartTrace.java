// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf).
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.transport.TransportManager;

/** Times the app's start and hands the traces to its transport. */
public class AppStartTrace {
    public final TransportManager b = new TransportManager();
}
