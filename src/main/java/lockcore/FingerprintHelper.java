package lockcore;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

/** Whether the device can unlock the app lock with a fingerprint. */
public final class FingerprintHelper {

    private static volatile FingerprintHelper instance;

    public final Context context;

    private FingerprintHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FingerprintHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (FingerprintHelper.class) {
                if (instance == null) {
                    instance = new FingerprintHelper(context);
                }
            }
        }
        return instance;
    }

    /** A fingerprint sensor is present and at least one fingerprint is enrolled. */
    @SuppressWarnings("deprecation")
    public boolean isFingerprintAvailable() {
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }
}
