/*
 * Supplies device details gated by data restrictions. The HTTP user agent is returned only when
 * device info may be sent, otherwise null, and the advertising ID lookup is told to restrict when
 * IFA may not be sent.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.models.DataRestrictions;

public class q1_2 implements io.bidmachine.models.DeviceInfo {

    private final DataRestrictions dataRestrictions;

    public q1_2(DataRestrictions dataRestrictions) {
        this.dataRestrictions = dataRestrictions;
    }

    @Override
    public String getHttpAgent(Context context) {
        return dataRestrictions.canSendDeviceInfo() ? UserAgentManager.getUserAgent(context) : null;
    }

    @Override
    public String getIfa(Context context) {
        return AdvertisingDataManager.getAdvertisingId(context, !dataRestrictions.canSendIfa());
    }

    @Override
    public boolean isLimitAdTrackingEnabled() {
        // Not gated by the restrictions; this reports the current limit-ad-tracking flag
        // unconditionally.
        return AdvertisingDataManager.isLimitAdTrackingEnabled();
    }
}
