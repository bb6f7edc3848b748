package lo;

import android.content.Context;

import app.sdk.glue.SdkCallback;

/** Background task by type: 0 initializes the ad SDK. */
public final class SdkInitTask implements Runnable {

    public final SdkInitManager manager;
    public final Context context;
    public final SdkCallback callback;
    public final int type;

    public SdkInitTask(SdkInitManager manager, Context context, SdkCallback callback, int type) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                manager.init(context, callback);
                break;
        }
    }
}
