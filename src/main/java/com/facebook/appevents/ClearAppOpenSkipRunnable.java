package com.facebook.appevents;

import ads.AdManager;

/**
 * Posted a minute after the app sent the user to a system permission screen: if the user has not
 * come back by then, the app-open ad skip set before leaving is dropped again.
 */
public final class ClearAppOpenSkipRunnable implements Runnable {
    @Override
    public void run() {
        AdManager.clearSkipNextAppOpenAd();
    }
}
