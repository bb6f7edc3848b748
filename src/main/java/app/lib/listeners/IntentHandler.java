package app.lib.listeners;

import android.content.Intent;
import android.util.Log;

/**
 * Ends the handling of a delivered intent once the task started for it has completed. The app
 * holds no wake lock for such intents, so ending it only records that it was done.
 */
public final class IntentHandler {

    private IntentHandler() {
    }

    public static void finishIntent(Intent intent) {
        Log.d("IntentHandler", "Finished handling " + (intent == null ? null : intent.getAction()));
    }
}
