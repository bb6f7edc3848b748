// Stand-in for FirebaseRemoteConfig (com.google.firebase:firebase-config).
package yk;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;

/** Fetches and activates configs. The fetch never reaches a backend, so it always fails. */
public class RemoteConfigClient extends e_2 {
    public RemoteConfigSettings settings = new RemoteConfigSettings(new RemoteConfigSettings.Builder());
    private final ConfigFetchHandler fetcher = new ConfigFetchHandler();

    public RemoteConfigClient(Context context, String namespace) {
        super(context, namespace);
    }

    /** Fetches configs and makes them the active ones; true when new values were activated. */
    public Task<Boolean> fetchAndActivate() {
        Task fetch = fetcher.b(null, settings.minimumFetchIntervalSeconds, new HashMap<>());
        return fetch.onSuccessTask(executor, result -> {
            ConfigContainer fetched = d.a();
            if (fetched == null) {
                return Tasks.forResult(Boolean.FALSE);
            }
            activatedCache.d(fetched);
            return Tasks.forResult(Boolean.TRUE);
        });
    }
}
