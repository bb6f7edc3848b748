// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config).
package yk;

import java.util.concurrent.Callable;

/** Applies settings to a Remote Config client. */
public class SetConfigSettingsTask implements Callable<Void> {
    private final RemoteConfigClient client;
    private final RemoteConfigSettings settings;

    public SetConfigSettingsTask(RemoteConfigClient client, RemoteConfigSettings settings) {
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Void call() {
        client.settings = settings;
        return null;
    }
}
