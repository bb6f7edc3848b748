// Stand-in for the Facebook SDK (com.facebook.android:facebook-core).
package com.facebook;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK's user settings. The SDK is never initialised here, so no setting is on and nothing is
 * fetched for them.
 */
public final class k {
    /** The settings manager. */
    public static final k a = new k();
    /** Whether a fetch of the codeless setup setting is running. */
    public static final AtomicBoolean d = new AtomicBoolean(false);
    /** Whether events are logged automatically. */
    public static final a_2 g = new a_2("auto_log_app_events_enabled");
    /** Whether codeless event setup is on, and when that was last read. */
    public static final a_2 h = new a_2("auto_event_setup_enabled");

    private k() {
    }

    /** Whether the SDK's crash and error monitoring is on. */
    public static boolean c() {
        return false;
    }

    /** Keeps a setting's new value; there is no SDK cache to write it to. */
    public void m(a_2 setting) {
    }

    /** One user setting: its key, its value (c) and when it was last read (d). */
    public static final class a_2 {
        public final String key;
        public boolean c;
        public long d;

        public a_2(String key) {
            this.key = key;
        }

        public boolean a() {
            return c;
        }
    }
}
