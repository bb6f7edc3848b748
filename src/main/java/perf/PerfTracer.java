package perf;

import com.google.firebase.perf.metrics.Trace;

/**
 * Starts named performance traces.
 */
public final class PerfTracer {

    public static Trace startTrace(String name) {
        Trace trace = Trace.create(name);
        trace.start();
        return trace;
    }
}
