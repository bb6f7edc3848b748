package network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The HTTP client the network speed test uses: one shared client with short connect timeouts and
 * no response caching, so every test hits the network.
 */
public final class SpeedFormatter {
    private static volatile OkHttpClient client;

    private SpeedFormatter() {
    }

    public static OkHttpClient createClient() {
        if (client == null) {
            synchronized (SpeedFormatter.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .cache(null)
                            .retryOnConnectionFailure(true)
                            .build();
                }
            }
        }
        return client;
    }
}
