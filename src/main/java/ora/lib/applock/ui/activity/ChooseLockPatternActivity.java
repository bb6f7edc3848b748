package ora.lib.applock.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import app.lock.listener.ChooseLockPatternCloseListener;
import app.lock.listener.ChooseLockPatternSuccessListener;
import app.ui.callback.NavigationClickListener;

import lockconfig.LockSettings;
import lockconfig.LockSettingsEditor;

import lockcore.PasswordVerifier;

import logging.Logger;

import ora.lib.applock.ui.view.PatternLockListener;
import ora.lib.applock.ui.view.PatternLockViewFixed;

import storage.manager.ora.R;

/**
 * Sets a new pattern: the user draws it, continues, draws it again, and confirms. The confirmed
 * pattern goes to setEditMode; here it replaces the stored one.
 */
public class ChooseLockPatternActivity extends ThemedBaseActivity {
    public static final Logger logger = Logger.forClass(ChooseLockPatternActivity.class);
    public static final Logger LOG = logger;
    public static final int MIN_PATTERN_DOTS = 4;

    public PatternLockViewFixed patternLockView;
    public TextView messageText;
    public Button actionButton;
    public Button confirmButton;
    /** The pattern drawn first; null until the user continues with it. */
    public String firstPattern;
    /** The last pattern drawn, not yet taken. */
    public String drawnPattern;
    /** The pattern drawn twice alike, ready to be confirmed. */
    public String chosenPattern;

    public final PatternLockListener patternListener = new PatternLockListener() {
        @Override
        public void onPatternStart() {
            drawnPattern = null;
            chosenPattern = null;
            actionButton.setEnabled(false);
            confirmButton.setEnabled(false);
            messageText.setText(R.string.desc_release_finger_when_done);
        }

        @Override
        public void onPatternComplete(ArrayList list) {
            String pattern = PatternLockViewFixed.patternToString(patternLockView, list);
            if (list.size() < MIN_PATTERN_DOTS) {
                patternLockView.setViewMode(PatternLockViewFixed.VIEW_MODE_WRONG);
                messageText.setText(R.string.desc_connect_at_least_4_dots);
                actionButton.setEnabled(true);
                return;
            }
            if (firstPattern == null) {
                drawnPattern = pattern;
                messageText.setText(R.string.desc_pattern_recorded);
                actionButton.setEnabled(true);
            } else if (firstPattern.equals(pattern)) {
                chosenPattern = pattern;
                messageText.setText(R.string.desc_your_new_pattern);
                confirmButton.setEnabled(true);
            } else {
                patternLockView.setViewMode(PatternLockViewFixed.VIEW_MODE_WRONG);
                messageText.setText(R.string.desc_pattern_not_match);
                actionButton.setEnabled(true);
            }
        }

        @Override
        public void onPatternCleared() {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_lock_pattern);
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_app_lock);
        configure.setCenterTitle(true);
        configure.setOnBackClickListener(new ChooseLockPatternCloseListener(this));
        configure.apply();

        messageText = findViewById(R.id.tv_message);
        patternLockView = findViewById(R.id.pattern_lock_view);
        SharedPreferences prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        patternLockView.setTactileFeedbackEnabled(prefs == null || prefs.getBoolean("vibration_feedback_enabled", true));
        patternLockView.listeners.add(patternListener);

        actionButton = findViewById(R.id.btn_action);
        actionButton.setOnClickListener(new NavigationClickListener(this, 1));
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new ChooseLockPatternSuccessListener(this));
        findViewById(R.id.tv_switch).setOnClickListener(v -> switchLockType());
        showFirstStage();
    }

    private void showFirstStage() {
        firstPattern = null;
        drawnPattern = null;
        chosenPattern = null;
        messageText.setText(R.string.desc_draw_unlock_pattern);
        actionButton.setText(R.string.th_continue);
        actionButton.setEnabled(false);
        confirmButton.setEnabled(false);
    }

    /** Continue takes the first drawing and asks for it again; after a mismatch it starts over. */
    public void onActionButtonClicked() {
        patternLockView.clearPattern();
        if (firstPattern == null && drawnPattern != null) {
            firstPattern = drawnPattern;
            drawnPattern = null;
            messageText.setText(R.string.desc_draw_pattern_again);
            actionButton.setText(R.string.retry);
            actionButton.setEnabled(true);
            return;
        }
        showFirstStage();
    }

    public void finishWithPattern(String pattern) {
        if (pattern == null) {
            return;
        }
        setEditMode(pattern);
    }

    /** Takes the chosen pattern: stores its hash as the lock's pattern and closes. */
    public void setEditMode(String pattern) {
        if (LockSettings.getLockType(this) != 1) {
            LockSettingsEditor.getInstance(this).setLockType(1);
        }
        LockSettingsEditor.getInstance(this).setPatternHash(PasswordVerifier.hashPassword(pattern));
        setResult(RESULT_OK);
        finish();
    }

    /** Goes over to choosing a PIN instead. */
    public void switchLockType() {
        Intent intent = new Intent(this, ChooseLockPinActivity.class);
        intent.putExtra("to_reset", getIntent().getBooleanExtra("to_reset", false));
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }
}
