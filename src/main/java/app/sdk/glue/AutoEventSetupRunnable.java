/*
 * Fetches the app's auto_event_setup_enabled setting from the Graph API for the current advertiser
 * id and stores it with the timestamp given at construction. The request goes out only when
 * com.facebook.k.g.a() is true, app settings exist with g set, and an advertiser id is available.
 */
package app.sdk.glue;

import android.os.Bundle;

import com.facebook.GraphRequest;

import org.json.JSONObject;

import safety.CrashGuard;

public final class AutoEventSetupRunnable implements Runnable {
    public final long timestamp;

    public AutoEventSetupRunnable(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        long time = this.timestamp;
        // Skips everything, including clearing the flag below, while CrashGuard marks
        // com.facebook.k as crashing.
        if (CrashGuard.isCrashing(com.facebook.k.class)) {
            return;
        }
        try {
            String advertiserId = null;
            if (com.facebook.k.g.a()) {
                com.facebook.internal.o_2 appSettings;
                appSettings = com.facebook.internal.r_2.k(com.facebook.c_2.b(), false);
                if (appSettings != null) {
                    if (appSettings.g) {
                        com.facebook.internal.a_2 identifiers = com.facebook.internal.a_2.a_3.a(com.facebook.c_2.a());
                        String id;
                        if (identifiers != null && identifiers.a() != null) {
                            id = identifiers.a();
                            advertiserId = id;
                        }
                        if (advertiserId != null) {
                            Bundle bundle = new Bundle();
                            // The request is limited to the single auto_event_setup_enabled field
                            // for this advertiser.
                            bundle.putString("advertiser_id", advertiserId);
                            bundle.putString("fields", "auto_event_setup_enabled");
                            advertiserId = GraphRequest.j;
                            GraphRequest request = GraphRequest.c_2.g(null, "app", null);
                            request.d = bundle;
                            JSONObject result = request.c().b;
                            if (result != null) {
                                com.facebook.k.a_2 setup = com.facebook.k.h;
                                // An absent field reads as false, and the stored time is the
                                // construction timestamp, not the time of the reply.
                                setup.c = result.optBoolean("auto_event_setup_enabled", false);
                                setup.d = time;
                                com.facebook.k.a.m(setup);
                            }
                        }
                    }
                }
            }
            // Cleared on every path that does not throw; a throwable goes to CrashGuard and leaves
            // the flag as it was.
            com.facebook.k.d.set(false);
        } catch (Throwable e) {
            CrashGuard.handleThrowable(com.facebook.k.class, e);
        }
    }
}
