/*
 * Groups small static helpers with two listener roles: logging an app update completion failure
 * and telling a player listener that release timed out.
 */
package app.sdk.glue;

import com.google.android.gms.tasks.OnFailureListener;

import androidx.media3.common.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import base.AppUpdateHelper;
import listeners.ListenerRegistry;
import playback.PlayerFailure;
import playback.ReleaseTimeoutException;
import player.MediaPlayerApi;

public final class MiscFailureHandler implements OnFailureListener, ListenerRegistry.Event {
    /**
     * Returns 1 to 5 unchanged; any other value, such as 0 or 6, reaches throw null and raises a
     * NullPointerException.
     */
    public static int normalizeLevel(int level) {
        switch (level) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                throw null;
        }
    }

    @Override
    public void onFailure(Exception error) {
        AppUpdateHelper.LOGGER.error("completeUpdate failure. ", error);
    }

    @Override
    public void invoke(Object releaseCallback) {
        ((MediaPlayerApi.EventListener) releaseCallback).onError(new PlayerFailure(2, 1003, new ReleaseTimeoutException("Player release timed out.")));}
    public static void logWarning(String category, String message, String logTag) {
        // Category and message are joined with no separator, so net and down are logged as
        // netdown.
        Log.w(logTag, category+message);
    }
    public static Map unmodifiableCopy(HashMap map) {
        // Copying first means later changes to the caller's map do not show through the returned
        // view.
        return Collections.unmodifiableMap(new HashMap<>(map));
    }
}
