// Stand-in for FirebaseRemoteConfigSettings (com.google.firebase:firebase-config).
package yk;

/** How long a fetch may take and how often one may run. */
public class RemoteConfigSettings {
    public final long fetchTimeoutSeconds;
    public final long minimumFetchIntervalSeconds;

    public RemoteConfigSettings(Builder builder) {
        this.fetchTimeoutSeconds = builder.fetchTimeoutSeconds;
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    public static class Builder {
        public long fetchTimeoutSeconds = 60L;
        public long minimumFetchIntervalSeconds = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.j;
    }
}
