/*
 * Checks a drawn unlock pattern against the pattern hash stored in the "app_lock" preferences and
 * finishes the screen once it matches. onCreate sets up the title bar, wires the pattern view to
 * the anonymous listener and applies the vibration and hide-path preferences. On each completed
 * pattern the listener converts the cells to a string and passes it with the stored hash to
 * PasswordVerifier. A match calls onUnlocked and finishes. A mismatch leaves the pattern on screen
 * and schedules clearPatternRunnable, which the start and clear callbacks cancel.
 */
package ora.lib.applock.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;

import com.welvelix.common.ui.view.TitleBar;

import app.lock.listener.PatternFinishClickListener;
import app.lock.listener.ResetPasswordNavListener;

import java.util.ArrayList;

import ora.lib.applock.ui.view.PatternLockListener;
import ora.lib.applock.ui.view.PatternLockViewFixed;

import storage.manager.ora.R;

import lockcore.AppLockManager;
import lockcore.PasswordVerifier;

public class ConfirmLockPatternActivity extends ConfirmLockActivity {
    public PatternLockViewFixed patternLockView;
    public ViewGroup fingerprintContainer;
    /**
     * Reacts to pattern input. Starting or clearing a pattern cancels any pending delayed clear,
     * so a new attempt is not wiped while it is being drawn.
     */
    public final PatternLockListener patternListener = new PatternLockListener() {
        @Override
        public final void onPatternStart() {
            ConfirmLockPatternActivity.this.patternLockView.removeCallbacks(ConfirmLockPatternActivity.this.clearPatternRunnable);
        }

        @Override
        public final void onPatternCleared() {
            ConfirmLockPatternActivity.this.patternLockView.removeCallbacks(ConfirmLockPatternActivity.this.clearPatternRunnable);
        }

        @Override
        public final void onPatternComplete(ArrayList list) {
            PatternLockViewFixed patternLockViewFixed = ConfirmLockPatternActivity.this.patternLockView;
            // The drawn cells become a string, and that string is what gets compared with the
            // stored "pattern_code_hash".
            String pattern = PatternLockViewFixed.patternToString(patternLockViewFixed, list);
            SharedPreferences sharedPreferences = ConfirmLockPatternActivity.this.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            // If the preferences object is null, a null hash is passed on and the outcome is left
            // to PasswordVerifier.
            String string = sharedPreferences != null ? sharedPreferences.getString("pattern_code_hash", null) : null;
            boolean verifyPattern = PasswordVerifier.verifyPattern(pattern, string);
            if (verifyPattern) {
                // onUnlocked runs before finish, so unlock handling happens while the activity is
                // still alive.
                ConfirmLockPatternActivity.this.onUnlocked();
                ConfirmLockPatternActivity.this.finish();
                return;
            }
            // On a mismatch the view is put in mode 2 and the wrong pattern stays visible.
            ConfirmLockPatternActivity.this.patternLockView.setViewMode(2);
            // Any earlier clear is removed before a new one is posted, so only one clear is
            // pending. Each failed attempt restarts the 2000 ms wait instead of adding a second
            // clear.
            ConfirmLockPatternActivity.this.patternLockView.removeCallbacks(ConfirmLockPatternActivity.this.clearPatternRunnable);
            ConfirmLockPatternActivity.this.patternLockView.postDelayed(ConfirmLockPatternActivity.this.clearPatternRunnable, 2000L);
        }
    };
    public final Runnable clearPatternRunnable = new Runnable() {
        @Override
        public final void run() {
            ConfirmLockPatternActivity.this.patternLockView.clearPattern();
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_lock_pattern);
        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        ArrayList arrayList = new ArrayList();
        // The "forgot" title button is added only when AppLockManager reports the lock as enabled.
        // Otherwise the title bar gets an empty button list.
        if (AppLockManager.getInstance(this).isLockEnabled()) {
            arrayList.add(new TitleBar.TitleButton(new TitleBar.ButtonIcon(R.drawable.ic_title_button_forgot), new TitleBar.ButtonText(R.string.forgot_confirm), new ResetPasswordNavListener(this)));
        }
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.titleBar.titleButtons = arrayList;
        configure.setTitle(R.string.title_app_lock);
        configure.setCenterTitle(true);
        configure.setOnBackClickListener(new PatternFinishClickListener(this));
        configure.apply();
        this.patternLockView = findViewById(R.id.pattern_lock_view);
        PatternLockViewFixed patternLockViewFixed = this.patternLockView;
        SharedPreferences sharedPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // Touch vibration follows "vibration_feedback_enabled" and falls back to true when there
        // are no preferences.
        patternLockViewFixed.setTactileFeedbackEnabled(sharedPreferences != null ? sharedPreferences.getBoolean("vibration_feedback_enabled", true) : true);
        this.patternLockView.setInStealthMode(false);
        // The listener is added straight to the view's listeners list. It must be registered
        // before the user draws, or completed patterns are never checked.
        this.patternLockView.listeners.add(this.patternListener);
        SharedPreferences sharedPreferences1 = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // This overrides the false set above, so stealth mode ends up following
        // "hide_pattern_path_enabled", with false as the default.
        this.patternLockView.setInStealthMode(sharedPreferences1 != null ? sharedPreferences1.getBoolean("hide_pattern_path_enabled", false) : false);
        // The container is stored so getFingerprintContainer can return it.
        this.fingerprintContainer = findViewById(R.id.rl_fingerprint_container);
    }

    @Override
    public final ViewGroup getFingerprintContainer() {
        return this.fingerprintContainer;
    }
}
