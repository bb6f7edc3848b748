package app.lib.listeners;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Remembers the proxy retention setting once the service has accepted it.
 */
public final class RetentionSuccessListener implements OnSuccessListener {
    public final Context context;
    public final boolean enabled;

    public RetentionSuccessListener(Context context, boolean enabled) {
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public void onSuccess(Object result) {
        ProxyPreferences.getPreferences(context).edit().putBoolean("proxy_retention", enabled).apply();
    }
}
