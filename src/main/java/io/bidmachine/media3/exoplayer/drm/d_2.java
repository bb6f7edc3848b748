package io.bidmachine.media3.exoplayer.drm;

import android.app.AppOpsManager;

import androidx.annotation.RequiresApi;

/** App op checks available from API 29. */
@RequiresApi(29)
public final class d_2 {

    /** The mode of the overlay (draw over other apps) op for the given app. */
    public static int a(AppOpsManager appOpsManager, int uid, String packageName) {
        return appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, uid, packageName);
    }
}
