// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf).
package com.google.firebase.perf.transport;

import android.util.Log;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;

/** Sends metrics; nothing is uploaded here, a metric is written to the log. */
public class TransportManager {
    public void c(TraceMetric metric, ApplicationProcessState state) {
        Log.d("FirebasePerformance", "Trace metric logged (" + state + ")");
    }
}
