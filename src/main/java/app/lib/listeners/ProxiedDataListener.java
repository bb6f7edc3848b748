package app.lib.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Receives the notification data the service held back while notifications were proxied.
 */
public final class ProxiedDataListener implements OnSuccessListener {
    public final FirebaseMessaging messaging;

    public ProxiedDataListener(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    @Override
    public void onSuccess(Object data) {
        if (data != null) {
            Log.d("FirebaseMessaging", "Proxied notification data received");
        }
    }
}
