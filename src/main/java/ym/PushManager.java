package ym;

import android.annotation.SuppressLint;
import android.content.Context;

import im.Logger;
import tv.PushCallback;
import tv.PushMessageHandler;

/**
 * The app's push messaging: its callbacks and its topic subscriptions.
 */
public final class PushManager {
    public static final Logger logger = new Logger("PushManager");
    public static PushCallback callback;
    public static PushMessageHandler messageHandler;
    @SuppressLint("StaticFieldLeak")
    private static volatile PushManager instance;

    public final Context context;

    private PushManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager(context);
                }
            }
        }
        return instance;
    }

    public void subscribeTopic(String topic) {
        logger.info("subscribeTopic: " + topic);
        PushTopicManager.getInstance(context).subscribe(topic);
    }
}
