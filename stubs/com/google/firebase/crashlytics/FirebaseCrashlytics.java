// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics).
package com.google.firebase.crashlytics;

/** Crash reporting. No report is collected or sent; only the collection switch is kept. */
public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;
    private boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        this.collectionEnabled = enabled;
    }
}
