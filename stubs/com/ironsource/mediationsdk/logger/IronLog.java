// Stand-in for the ironSource mediation SDK (com.ironsource.sdk:mediationsdk).
package com.ironsource.mediationsdk.logger;

import android.util.Log;

/** The SDK's log channels; a message goes to the platform log under the channel's name. */
public enum IronLog {
    API,
    CALLBACK,
    ADAPTER_API,
    ADAPTER_CALLBACK,
    NETWORK,
    INTERNAL,
    NATIVE,
    EVENT;

    public void verbose(String message) {
        Log.v("IronSource" + name(), message);
    }
}
