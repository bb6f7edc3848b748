package app.sdk.glue;

import android.util.Log;

/**
 * Told when the SDK started at app launch has finished initializing.
 */
public final class SdkCallback {

    public void onInitialized() {
        Log.d("SdkCallback", "SDK initialized");
    }
}
