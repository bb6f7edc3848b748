package io.bidmachine.media3.exoplayer;

import com.google.android.gms.tasks.OnFailureListener;

import ym.PushManager;

/** Failure listener by type: 4 logs a failed push token request. */
public final class PushTokenFailureListener implements OnFailureListener {
    public final int type;

    public PushTokenFailureListener(int type) {
        this.type = type;
    }

    @Override
    public void onFailure(Exception e) {
        switch (type) {
            default:
                PushManager.logger.error("Failed to get push token", e);
                break;
        }
    }
}
