package ora.lib.applock.business.lockingscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;

import lockconfig.LockSettings;

import lockcore.PasswordVerifier;

import mw.DialPadColors;

import ora.lib.applock.ui.view.DialView;
import ora.lib.applock.ui.view.LockViewHelper;
import ora.lib.applock.ui.view.PatternLockListener;
import ora.lib.applock.ui.view.PatternLockViewFixed;

import storage.manager.ora.R;

/**
 * Puts the input of the lock type in use (pattern, or else PIN) into the locking screen and checks
 * what the user enters against the stored hash.
 */
public final class LockingScreenRenderer {

    /** Told when the entry matches. */
    public interface Listener {
        void onUnlocked();

        /** Told of each wrong entry, with what was entered. */
        void onWrongPassword(String code);
    }

    public final Context context;
    public final Listener listener;
    public final LockViewHelper lockViewHelper;

    public LockingScreenRenderer(Context context, LockViewHelper lockViewHelper, Listener listener) {
        this.context = context;
        this.lockViewHelper = lockViewHelper;
        this.listener = listener;
    }

    public void render(ViewGroup container) {
        container.removeAllViews();
        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        boolean vibrate = prefs == null || prefs.getBoolean("vibration_feedback_enabled", true);
        if (LockSettings.getLockType(context) == 1) {
            PatternLockViewFixed patternView = (PatternLockViewFixed) LayoutInflater.from(context)
                    .inflate(R.layout.view_locking_screen_pattern, container, false);
            patternView.setTactileFeedbackEnabled(vibrate);
            patternView.setInStealthMode(prefs != null && prefs.getBoolean("hide_pattern_path_enabled", false));
            patternView.listeners.add(new PatternLockListener() {
                @Override
                public void onPatternStart() {
                }

                @Override
                public void onPatternComplete(ArrayList list) {
                    String hash = prefs == null ? null : prefs.getString("pattern_code_hash", null);
                    if (PasswordVerifier.verifyPattern(PatternLockViewFixed.patternToString(patternView, list), hash)) {
                        listener.onUnlocked();
                    } else {
                        patternView.setViewMode(PatternLockViewFixed.VIEW_MODE_WRONG);
                        lockViewHelper.showWrongPassword();
                        listener.onWrongPassword(PatternLockViewFixed.patternToString(patternView, list));
                        patternView.postDelayed(patternView::clearPattern, 1000L);
                    }
                }

                @Override
                public void onPatternCleared() {
                }
            });
            container.addView(patternView);
            return;
        }
        View pinView = LayoutInflater.from(context).inflate(R.layout.view_locking_screen_pin, container, false);
        EditText entry = pinView.findViewById(R.id.passwordEntry);
        DialView dialView = pinView.findViewById(R.id.dialpad);
        DialView.KeyConfig clearKey = new DialView.KeyConfig();
        clearKey.keyCode = DialView.KEY_CLEAR;
        clearKey.iconResId = R.drawable.ic_dial_confirm;
        dialView.setup(new DialPadColors(context.getColor(R.color.icon_strong), context.getColor(R.color.icon_medium)),
                new DialView.KeyConfig(), clearKey, prefs != null && prefs.getBoolean("random_password_keyboard_enabled", false));
        dialView.setTactileFeedbackEnabled(vibrate);
        dialView.setOnDialPadListener(keyCode -> {
            // A right PIN unlocks as it is typed, so confirming what is left is a wrong entry.
            if (keyCode == DialView.KEY_CLEAR && entry.length() > 0) {
                lockViewHelper.showWrongPassword();
                listener.onWrongPassword(entry.getText().toString());
            }
            entry.setText(keyCode == DialView.KEY_CLEAR ? "" : entry.getText().toString() + keyCode);
        });
        entry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Like the confirm screen, any entry of 4 digits or more is checked as it grows.
                if (s.length() < 4) {
                    return;
                }
                String hash = prefs == null ? null : prefs.getString("pin_code_hash", null);
                if (PasswordVerifier.verifyPin(s.toString(), hash)) {
                    listener.onUnlocked();
                }
            }
        });
        container.addView(pinView);
    }
}
