/*
 * Turns install referrer data into an analytics parameter builder: the data is split into numbered
 * chunks, and the timestamp and is_ct flag are added as plain parameters.
 */
package app.analytics;


import tracking.Analytics;

import common.Logger;

public final class FacebookReferrerHelper {
    public static final Logger logger = new Logger("FacebookInstallReferrerHelper");

    public static Analytics.ParamsBuilder buildReferrerParams(int isContentProvider, long actualTimestamp, String referrerData) {
        Analytics.ParamsBuilder paramsBuilder = new Analytics.ParamsBuilder();
        int dataLen = referrerData.length();
        // This is ceiling division. 200 characters give 200 / 90 = 2 with remainder 20, so 3
        // chunks data_0 to data_2 of 90, 90 and 20 characters. Empty data gives no chunks, and
        // null data throws here.
        int count = dataLen / 90;
        if (dataLen % 90 != 0) {
            count++;
        }
        // The referrer data is split into parameters of at most 90 characters each.
        for (int i = 0; i < count; i++) {
            paramsBuilder.add("data_" + i, referrerData.substring(i * 90, Math.min((i + 1) * 90, dataLen)));
        }
        paramsBuilder.params.put("actual_timestamp", actualTimestamp);
        paramsBuilder.params.put("is_ct", isContentProvider);
        return paramsBuilder;
    }
}
