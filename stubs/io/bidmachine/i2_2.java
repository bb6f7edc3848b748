// Stand-in for the BidMachine SDK's remote config loader: its listener and the events it reports.
package io.bidmachine;

public final class i2_2 {

    /** Told when loading the config from the remote failed. */
    public interface d_2 {
        void onLoadFromRemoteFailed(b_2 events);
    }

    /** What a failed load reports. */
    public static final class b_2 {
    }
}
