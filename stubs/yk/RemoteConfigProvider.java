// Stand-in for the Firebase Remote Config component (com.google.firebase:firebase-config).
package yk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import remoteconfig.RemoteConfig;

/** Hands out one Remote Config instance per namespace. */
public class RemoteConfigProvider {
    private final Context context;
    private final Map<String, RemoteConfig> instances = new HashMap<>();

    public RemoteConfigProvider(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfig get(String namespace) {
        RemoteConfig config = instances.get(namespace);
        if (config == null) {
            config = new RemoteConfig(context, namespace);
            instances.put(namespace, config);
        }
        return config;
    }
}
