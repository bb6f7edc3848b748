// Stand-in for the Facebook SDK internals (com.facebook.android:facebook-core).
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Logs app events. Nothing is sent: the event is written to the log. */
public class r_2 {
    public r_2(Context context, String applicationId) {
    }

    /** Logs an event with its parameters. */
    public void d(Bundle parameters, String eventName) {
        Log.d("AppEvents", "Event " + eventName + ": " + parameters);
    }
}
