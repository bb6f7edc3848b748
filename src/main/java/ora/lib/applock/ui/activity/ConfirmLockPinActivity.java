/*
 * Unlocks with a numeric PIN typed on a DialView, comparing it with the "pin_code_hash" stored in
 * the "app_lock" preferences. Dial-pad presses edit the passwordEntry text, and PinTextWatcher
 * checks the text after every change. From four characters on it verifies the PIN and also
 * schedules a delayed clear through a Handler. A match cancels that clear, calls onUnlocked and
 * finishes.
 */
package ora.lib.applock.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import com.welvelix.common.ui.view.TitleBar;

import app.lock.listener.ConfirmLockPinFinishClickListener;
import app.lock.listener.PinBackspaceClickListener;
import app.lock.listener.PinClearLongClickListener;
import app.lock.listener.PinResetPasswordNavListener;

import java.util.ArrayList;

import mw.DialPadColors;

import ora.lib.applock.ui.view.DialView;

import storage.manager.ora.R;

import lockcore.AppLockManager;
import lockcore.PasswordVerifier;

public class ConfirmLockPinActivity extends ConfirmLockActivity {
    public EditText passwordEntry;
    public ViewGroup fingerprintContainer;
    /**
     * Key code 256 is the code given to the right-hand confirm key in onCreate, and here it
     * empties the field. Any other code is appended as text, so pressing 3 after "12" gives "123".
     */
    public final DialView.DialPadListener dialPadListener = new DialView.DialPadListener() {
        @Override
        public final void onDial(int i) {
            if (i == 256) {
                ConfirmLockPinActivity.this.passwordEntry.setText("");
                return;
            }
            String obj = ConfirmLockPinActivity.this.passwordEntry.getText().toString();
            ConfirmLockPinActivity.this.passwordEntry.setText(obj + i);
        }
    };
    /**
     * Created in onCreate before the text watcher is attached. The watcher and clearPinRunnable
     * both rely on it.
     */
    public Handler handler;
    public final Runnable clearPinRunnable = new Runnable() {
        @Override
        public final void run() {
            // Emptying the field fires afterTextChanged again with length 0, which resets
            // lastLength.
            ConfirmLockPinActivity.this.passwordEntry.setText("");
        }
    };

    /**
     * Holds the length from the previous check, so that deleting characters does not trigger
     * verification.
     */
    public final class PinTextWatcher implements TextWatcher {
        public int lastLength = 0;

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            // Every edit cancels a pending clear first, so the field is emptied only 2000 ms after
            // the last edit.
            ConfirmLockPinActivity.this.handler.removeCallbacks(ConfirmLockPinActivity.this.clearPinRunnable);
            String obj = ConfirmLockPinActivity.this.passwordEntry.getText().toString();
            // Below four characters nothing is verified and lastLength goes back to 0.
            if (obj.length() < 4) {
                this.lastLength = 0;
                return;
            }
            ConfirmLockPinActivity.this.handler.postDelayed(ConfirmLockPinActivity.this.clearPinRunnable, 2000L);
            // A shorter text than last time means a character was removed. For example, going from
            // 5 to 4 characters only records 4 and skips the check, though the clear is still
            // scheduled.
            if (obj.length() < this.lastLength) {
                this.lastLength = obj.length();
                return;
            }
            // For input of 1, 2, 3, 4, the length 4 is at least the previous 0, so "1234" is
            // verified. Typing 5 next verifies "12345".
            this.lastLength = obj.length();
            SharedPreferences sharedPreferences = ConfirmLockPinActivity.this.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            if (PasswordVerifier.verifyPin(obj, sharedPreferences != null ? sharedPreferences.getString("pin_code_hash", null) : null)) {
                // The pending clear is cancelled on success so it cannot run after the activity
                // finishes.
                ConfirmLockPinActivity.this.handler.removeCallbacks(ConfirmLockPinActivity.this.clearPinRunnable);
                ConfirmLockPinActivity.this.onUnlocked();
                ConfirmLockPinActivity.this.finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Default for tactile feedback when the preferences are null. It is overwritten by
        // "vibration_feedback_enabled" otherwise.
        boolean z = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_lock_pin);
        this.handler = new Handler();
        ArrayList arrayList = new ArrayList();
        if (AppLockManager.getInstance(this).isLockEnabled()) {
            arrayList.add(new TitleBar.TitleButton(new TitleBar.ButtonIcon(R.drawable.ic_title_button_forgot), new TitleBar.ButtonText(R.string.forgot_confirm), new PinResetPasswordNavListener(this)));
        }
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_app_lock);
        configure.titleBar.titleButtons = arrayList;
        configure.setCenterTitle(true);
        configure.setOnBackClickListener(new ConfirmLockPinFinishClickListener(this));
        configure.apply();
        this.passwordEntry = findViewById(R.id.passwordEntry);
        DialView dialView = findViewById(R.id.dialpad);
        DialPadColors dialPadColors = new DialPadColors(getColor(R.color.icon_strong), getColor(R.color.icon_medium));
        // The left key gets code -1 and no icon. The right key shows the confirm icon and sends
        // 256, which dialPadListener treats as clear.
        DialView.KeyConfig leftKey = new DialView.KeyConfig();
        leftKey.keyCode = -1;
        DialView.KeyConfig rightKey = new DialView.KeyConfig();
        rightKey.iconResId = R.drawable.ic_dial_confirm;
        rightKey.keyCode = 256;
        boolean z2;
        SharedPreferences sharedPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            z2 = false;
        } else {
            // Whether the dial pad is set up with "random_password_keyboard_enabled" on,
            // defaulting to false.
            z2 = sharedPreferences.getBoolean("random_password_keyboard_enabled", false);
        }
        dialView.setup(dialPadColors, leftKey, rightKey, z2);
        dialView.setOnDialPadListener(this.dialPadListener);
        PinTextWatcher pinTextWatcher = new PinTextWatcher();
        SharedPreferences sharedPreferences2 = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        if (sharedPreferences2 != null) {
            z = sharedPreferences2.getBoolean("vibration_feedback_enabled", true);
        }
        dialView.setTactileFeedbackEnabled(z);
        // The watcher is attached after the dial pad is configured. Every change to passwordEntry,
        // from keys or from clearing, goes through it.
        this.passwordEntry.addTextChangedListener(pinTextWatcher);
        // The remove button gets separate listeners for a tap and a long press.
        ImageButton imageButton = findViewById(R.id.btn_remove);
        imageButton.setOnClickListener(new PinBackspaceClickListener(this));
        imageButton.setOnLongClickListener(new PinClearLongClickListener(this));
        this.fingerprintContainer = findViewById(R.id.rl_fingerprint_container);
    }

    @Override
    public final ViewGroup getFingerprintContainer() {
        return this.fingerprintContainer;
    }
}
