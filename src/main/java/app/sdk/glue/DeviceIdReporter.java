/*
 * Stores the device id under pro_device_id when it arrives, and on e(true) registers an h0_2
 * listener with com.facebook.internal.r_2 before calling r_2.d(), unless CrashGuard marks i0_2 as
 * crashing.
 */
package app.sdk.glue;

import com.facebook.appevents.h0_2;
import com.facebook.appevents.i0_2;

import im.AppContextHolder;
import pro.DeviceIdProvider;
import pro.ProPreferences;
import safety.CrashGuard;

public final class DeviceIdReporter implements com.facebook.internal.l_2.a_2, DeviceIdProvider.Callback {

    @Override
    public void onDeviceIdReady(DeviceIdProvider.DeviceInfo deviceInfo) {
        ProPreferences.PREFS.putString(AppContextHolder.appContext, "pro_device_id", deviceInfo.deviceId);
    }

    @Override
    public void e(boolean z) {
        if (z && !CrashGuard.isCrashing(i0_2.class)) {
            try {
                h0_2 listener = new h0_2();
                com.facebook.internal.r_2.f.add(listener);
                com.facebook.internal.r_2.d();
            } catch (Throwable e) {
                CrashGuard.handleThrowable(i0_2.class, e);
            }
        }
    }

    /**
     * Appends the error message to the builder in place and returns the builder's full text; a
     * null message appends the text null.
     */
    public static String appendMessage(Throwable error, StringBuilder message) {
        message.append(error.getMessage());
        return message.toString();
    }
}
