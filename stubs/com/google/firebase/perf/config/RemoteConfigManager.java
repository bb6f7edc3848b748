// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf).
package com.google.firebase.perf.config;

/** The remote settings of performance monitoring; none are fetched here. */
public class RemoteConfigManager {
    private boolean activated;

    /** Notes whether the fetched settings were activated. */
    public static void b(RemoteConfigManager manager, Boolean activated) {
        manager.activated = activated;
    }
}
