// Stand-in for the BidMachine advertising id reader: without Google Play services there is no advertising id.
package io.bidmachine;

import android.content.Context;

public final class AdvertisingDataManager {

    public static String getAdvertisingId(Context context, boolean restricted) {
        return null;
    }

    public static boolean isLimitAdTrackingEnabled() {
        return true;
    }
}
