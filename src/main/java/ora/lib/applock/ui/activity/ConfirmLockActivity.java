package ora.lib.applock.ui.activity;

import android.app.Activity;
import android.view.ViewGroup;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

/**
 * Base of the screens that ask for the app lock's pattern or PIN before going on. A correct entry
 * makes the screen's result OK for whoever opened it.
 */
public abstract class ConfirmLockActivity extends ThemedBaseActivity {

    /** The place where the fingerprint prompt goes, when the device offers one. */
    public abstract ViewGroup getFingerprintContainer();

    public void onUnlocked() {
        setResult(Activity.RESULT_OK);
    }
}
