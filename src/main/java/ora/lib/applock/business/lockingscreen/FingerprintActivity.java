package ora.lib.applock.business.lockingscreen;

import android.app.Activity;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.annotation.RequiresApi;

import storage.manager.ora.R;

/**
 * Asks for the fingerprint through the system prompt; the result is OK when it matched.
 */
public class FingerprintActivity extends Activity {
    private CancellationSignal cancellationSignal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            finish();
            return;
        }
        authenticate();
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private void authenticate() {
        cancellationSignal = new CancellationSignal();
        BiometricPrompt prompt = new BiometricPrompt.Builder(this)
                .setTitle(getString(R.string.title_app_lock))
                .setNegativeButton(getString(io.bidmachine.R.string.cancel), getMainExecutor(), (dialog, which) -> finish())
                .build();
        prompt.authenticate(cancellationSignal, getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
        super.onDestroy();
    }
}
