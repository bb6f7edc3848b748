package ora.lib.applock.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.view.TitleBar;

import app.lock.listener.ChooseLockPinCloseListener;
import app.lock.listener.InputClearLongClickListener;
import app.ui.listener3.PlaybackControlListener;

import lockconfig.LockSettings;
import lockconfig.LockSettingsEditor;

import lockcore.PasswordVerifier;

import logging.Logger;

import mw.DialPadColors;

import ora.lib.applock.ui.view.DialView;

import storage.manager.ora.R;

/**
 * Sets a new PIN: the user types it, presses next, and types it again. When both entries match,
 * setEditMode gets the PIN; here it replaces the stored one.
 */
public class ChooseLockPinActivity extends ThemedBaseActivity {
    public static final Logger logger = Logger.forClass(ChooseLockPinActivity.class);
    public static final int MIN_PIN_LENGTH = 4;

    public EditText pinEntry;
    public TextView messageText;
    public Button nextButton;
    /** The first entry once next was pressed; null while the first entry is typed. */
    public String firstPin;

    public final DialView.DialPadListener dialPadListener = keyCode -> pinEntry.setText(pinEntry.getText().toString() + keyCode);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_lock_pin);
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_app_lock);
        configure.setCenterTitle(true);
        configure.setOnBackClickListener(new ChooseLockPinCloseListener(this));
        configure.apply();

        messageText = findViewById(R.id.tv_message);
        pinEntry = findViewById(R.id.passwordEntry);
        pinEntry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                nextButton.setEnabled(s.length() >= MIN_PIN_LENGTH);
            }
        });

        DialView dialView = findViewById(R.id.dialpad);
        SharedPreferences prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        dialView.setup(new DialPadColors(getColor(R.color.icon_strong), getColor(R.color.icon_medium)),
                new DialView.KeyConfig(), new DialView.KeyConfig(),
                prefs != null && prefs.getBoolean("random_password_keyboard_enabled", false));
        dialView.setTactileFeedbackEnabled(prefs == null || prefs.getBoolean("vibration_feedback_enabled", true));
        dialView.setOnDialPadListener(dialPadListener);

        ImageButton removeButton = findViewById(R.id.btn_remove);
        removeButton.setOnClickListener(v -> {
            String text = pinEntry.getText().toString();
            if (!text.isEmpty()) {
                pinEntry.setText(text.substring(0, text.length() - 1));
            }
        });
        removeButton.setOnLongClickListener(new InputClearLongClickListener(this));

        nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new PlaybackControlListener(this, 1));
        nextButton.setEnabled(false);
        findViewById(R.id.tv_switch).setOnClickListener(v -> switchLockType());
        showStage();
    }

    private void showStage() {
        messageText.setText(firstPin == null ? R.string.desc_input_new_pin : R.string.desc_confirm_new_pin);
        nextButton.setText(firstPin == null ? R.string.th_continue : R.string.confirm);
    }

    /** Next on the first entry asks for the PIN again; on the second it takes the PIN if both match. */
    public void onNextClick() {
        String pin = pinEntry.getText().toString();
        if (pin.length() < MIN_PIN_LENGTH) {
            return;
        }
        pinEntry.setText(null);
        if (firstPin == null) {
            firstPin = pin;
            showStage();
            return;
        }
        if (pin.equals(firstPin)) {
            logger.info("Success to set Lock PIN.");
            setEditMode(pin);
            return;
        }
        firstPin = null;
        showStage();
        messageText.setText(R.string.desc_pin_not_match);
    }

    /** Takes the chosen PIN: stores its hash as the lock's PIN and closes. */
    public void setEditMode(String pin) {
        if (LockSettings.getLockType(this) != 2) {
            LockSettingsEditor.getInstance(this).setLockType(2);
        }
        LockSettingsEditor.getInstance(this).setPinHash(PasswordVerifier.hashPassword(pin));
        setResult(RESULT_OK);
        finish();
    }

    /** Goes over to choosing a pattern instead. */
    public void switchLockType() {
        Intent intent = new Intent(this, ChooseLockPatternActivity.class);
        intent.putExtra("to_reset", getIntent().getBooleanExtra("to_reset", false));
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }
}
