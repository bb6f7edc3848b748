// Stand-in for Firebase Remote Config internals (com.google.firebase:firebase-config).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Map;

/**
 * Fetches config values from the Remote Config backend. No backend is reached here: every fetch
 * fails, so the app keeps the defaults it set.
 */
public class ConfigFetchHandler {
    /** The default minimum time between fetches, 12 hours in seconds. */
    public static final long j = 12L * 60L * 60L;

    public Task b(Task previous, long minimumFetchIntervalSeconds, Map<String, String> customHeaders) {
        return Tasks.forException(new IOException("The Remote Config backend can't be reached"));
    }
}
