package qx;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import im.Logger;

/**
 * Hears the user unlock the device.
 */
public final class UserPresentMonitor {
    public static final Logger logger = new Logger("UserPresentMonitor");
    @SuppressLint("StaticFieldLeak")
    private static volatile UserPresentMonitor instance;

    public final Context context;

    private UserPresentMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UserPresentMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (UserPresentMonitor.class) {
                if (instance == null) {
                    instance = new UserPresentMonitor(context);
                }
            }
        }
        return instance;
    }

    /**
     * Receives the unlock broadcast.
     */
    public final class UserPresentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                logger.debug("User present");
            }
        }
    }
}
