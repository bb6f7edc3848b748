// Stand-in for Google Analytics for Firebase (com.google.firebase:firebase-analytics).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Analytics. Nothing is uploaded: events, user properties, the user id and consent are written to
 * the log, and the app instance id is made on the device once per process.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The measurement client the calls go through. */
    public final Measurement a = new Measurement();
    private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** The app instance id. */
    public Task<String> a() {
        return Tasks.forResult(appInstanceId);
    }

    public enum ConsentType {
        AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
    }

    public enum ConsentStatus {
        GRANTED, DENIED
    }

    /** Records what the app reports. */
    public static final class Measurement {
        private static final String TAG = "FA";

        /** Logs an event. */
        public void zzh(String name, Bundle params) {
            Log.d(TAG, "Logging event: " + name + ", params: " + params);
        }

        /** Sets a user property. */
        public void zzk(String origin, String name, Object value, boolean fromApp) {
            Log.d(TAG, "Setting user property: " + name + " = " + value);
        }

        /** Sets the user id. */
        public void zzo(String userId) {
            Log.d(TAG, "Setting user id: " + userId);
        }

        /** Sets the consent state. */
        public void zzr(Bundle consent) {
            Log.d(TAG, "Setting consent: " + consent);
        }
    }
}
