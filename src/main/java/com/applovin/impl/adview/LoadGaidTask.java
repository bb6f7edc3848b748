package com.applovin.impl.adview;

import io.bidmachine.AdvertisingDataManager;

import ora.lib.main.ui.activity.developer.MiscInfoDebugActivity;

/**
 * Background task of the misc info debug screen. Type 3 reads the Google Advertising Id and shows
 * it on the screen's GAID row.
 */
public final class LoadGaidTask implements Runnable {
    public final Object target;
    public final int type;

    public LoadGaidTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                MiscInfoDebugActivity activity = (MiscInfoDebugActivity) target;
                String gaid = AdvertisingDataManager.getAdvertisingId(activity, false);
                activity.runOnUiThread(() -> {
                    activity.gaid = gaid;
                    activity.gaidItem.setValue(gaid);
                });
                break;
        }
    }
}
