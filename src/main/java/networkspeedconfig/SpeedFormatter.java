package networkspeedconfig;

import okhttp3.OkHttpClient;

/** The client the speed test's download and upload runs use; see {@link network.SpeedFormatter}. */
public final class SpeedFormatter {
    private SpeedFormatter() {
    }

    public static OkHttpClient getConfig() {
        return network.SpeedFormatter.createClient();
    }
}
