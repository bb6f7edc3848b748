package fingerprint;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import authcallback.FingerprintAuthCallback;
import lockcore.FingerprintHelper;

/**
 * Checks a fingerprint for the screens the app lock guards with one: on when the user turned
 * fingerprint unlock on and the device can read fingerprints. One check runs at a time.
 */
@SuppressWarnings("deprecation")
public final class FingerprintAuthenticator {

    private static volatile FingerprintAuthenticator instance;

    public final Context context;
    private CancellationSignal cancellationSignal;

    private FingerprintAuthenticator(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FingerprintAuthenticator getInstance(Context context) {
        if (instance == null) {
            synchronized (FingerprintAuthenticator.class) {
                if (instance == null) {
                    instance = new FingerprintAuthenticator(context);
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        return prefs.getBoolean("fingerprint_unlock_enabled", false)
                && FingerprintHelper.getInstance(context).isFingerprintAvailable();
    }

    /** Starts a check; an error of 1 means too many tries. */
    public void authenticate(FingerprintAuthCallback callback) {
        cancel();
        CancellationSignal signal = new CancellationSignal();
        cancellationSignal = signal;
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        manager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                callback.onAuthSuccess();
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onAuthFailed();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    return;
                }
                boolean tooManyTries = errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                        || errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT;
                callback.onError(tooManyTries ? 1 : 0);
            }
        }, null);
    }

    public void cancel() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
