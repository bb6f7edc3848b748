// Stand-in for FirebaseRemoteConfig (com.google.firebase:firebase-config).
package yk;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;
import com.google.firebase.remoteconfig.internal.c_2;

import java.util.HashMap;

/** Fetches and activates configs. The fetch never reaches a backend, so it always fails. */
public class RemoteConfigClient extends e_2 {
    public RemoteConfigSettings settings = new RemoteConfigSettings(new RemoteConfigSettings.Builder());
    private final c_2 fetcher = new c_2();

    public RemoteConfigClient(Context context, String namespace) {
        super(context, namespace);
    }

    /** Fetches configs and makes them the active ones; true when new values were activated. */
    public Task<Boolean> fetchAndActivate() {
        Task fetch = fetcher.b(null, settings.minimumFetchIntervalSeconds, new HashMap<>());
        return fetch.onSuccessTask(executor, result -> {
            b_2 fetched = d.a();
            if (fetched == null) {
                return Tasks.forResult(Boolean.FALSE);
            }
            activatedCache.d(fetched);
            return Tasks.forResult(Boolean.TRUE);
        });
    }
}
