// Stand-in for the Google Play Install Referrer Library (com.android.installreferrer:installreferrer).
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Client of the Play Store's install referrer service. No store is reached: the connection
 * succeeds on the main thread and the referrer is the one Google Play reports for an install
 * that came through no campaign.
 */
public class InstallReferrerClient {
    static final String ORGANIC_REFERRER = "utm_source=google-play&utm_medium=organic";

    private boolean ready;

    InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final InstallReferrerStateListener listener) {
        synchronized (this) {
            ready = true;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
            }
        });
    }

    public synchronized boolean isReady() {
        return ready;
    }

    public synchronized void endConnection() {
        ready = false;
    }

    public ReferrerDetails getInstallReferrer() {
        if (!isReady()) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        return new ReferrerDetails(ORGANIC_REFERRER);
    }

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public static final class InstallReferrerResponse {
        public static final int OK = 0;

        private InstallReferrerResponse() {
        }
    }
}
