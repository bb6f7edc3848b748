package network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.util.HashMap;
import java.util.Map;

import netstate.NetworkStateWatcher;

/**
 * Registers listeners for the device's default network with the system.
 */
public final class NetworkRegistry {
    @SuppressLint("StaticFieldLeak")
    private static volatile NetworkRegistry instance;

    public final Context context;
    private final Map<NetworkStateWatcher.Listener, ConnectivityManager.NetworkCallback> callbacks = new HashMap<>();

    private NetworkRegistry(Context context) {
        this.context = context.getApplicationContext();
    }

    public static NetworkRegistry getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkRegistry.class) {
                if (instance == null) {
                    instance = new NetworkRegistry(context);
                }
            }
        }
        return instance;
    }

    public synchronized void register(NetworkStateWatcher.Listener listener) {
        if (callbacks.containsKey(listener)) {
            return;
        }
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                listener.onActive();
            }

            @Override
            public void onLost(Network network) {
                listener.onInactive();
            }
        };
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.registerDefaultNetworkCallback(callback);
        callbacks.put(listener, callback);
    }

    public synchronized void unregister(NetworkStateWatcher.Listener listener) {
        ConnectivityManager.NetworkCallback callback = callbacks.remove(listener);
        if (callback != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.unregisterNetworkCallback(callback);
        }
    }
}
