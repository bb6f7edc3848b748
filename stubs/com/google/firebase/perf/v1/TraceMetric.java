// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf).
package com.google.firebase.perf.v1;

import com.google.protobuf.GeneratedMessageLite;

/** One trace's metric. */
public final class TraceMetric extends GeneratedMessageLite {

    /** Builds a trace metric. */
    public static final class Builder extends GeneratedMessageLite.Builder {
        @Override
        public TraceMetric build() {
            return new TraceMetric();
        }
    }
}
