/*
 * Builds the app lock settings screen as three lists: the enable switch, security and advanced.
 * Each toggle is seeded from the "app_lock" shared preferences, and every change goes back through
 * one shared ToggleListener keyed by item id. onStart then shows either the hide-pattern-path
 * toggle or the random-keyboard toggle, according to the current lock type, so the fields holding
 * those two items must already be set by onCreate. The fingerprint and vibration toggles exist
 * only when the device supports them. ChooseLockTypeDialog offers pattern and PIN options in a
 * custom view, and startResetLockActivity opens the matching chooser in reset mode.
 */
package ora.lib.applock.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import callback.StartCallback;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;
import com.vungle.ads.SettingsBackClickListener;

import java.util.ArrayList;

import app.lock.listener.AdsSettingsChangeListener;

import zn.ThinkItem;
import zn.ThinkListAdapter;
import zn.ThinkTextItem;

import lockconfig.LockManager;
import lockconfig.LockTypeHelper;

import lockcore.AppLockManager;
import lockcore.FingerprintHelper;

import logging.Logger;

import option.PatternOptionListener;
import option.PinOptionListener;

import ora.lib.applock.config.ConfigChangeController;
import ora.lib.applock.service.AppLockMonitorService;

import eo.ServiceStarter;

import storage.manager.ora.R;

public class AppLockSettingsActivity extends AppLockSecureBaseActivity {
    public static final Logger logger = new Logger("AppLockSettingsActivity");
    public LockManager lockManager;
    /**
     * Used by the toggle listener to start the lock service, and as the source of the context for
     * the stop request.
     */
    public AppLockManager appLockHelper;
    /**
     * Kept as fields because onStart changes their visibility and checked state after onCreate has
     * built them.
     */
    public ThinkToggleItem hidePatternPathItem;
    public ThinkToggleItem randomKeyboardItem;
    /**
     * Shared click handler for the two text items, change password (101) and security question
     * (104); the toggle listener has no branch for these ids.
     */
    public final AdsSettingsChangeListener itemClickHandler = new AdsSettingsChangeListener(this);
    /**
     * One instance serves every toggle, and it tells the toggles apart only by the item id passed
     * to it.
     */
    public final ToggleListener toggleListener = new ToggleListener();

    /**
     * Opens the pattern or PIN chooser with "to_reset" set to true. Any other lock type only logs
     * a debug message and starts nothing; for example, lockType 3 logs "Unexpected lockType: 3".
     */
    public static void startResetLockActivity(AppLockSettingsActivity activity, int lockType) {
        // 1: pattern, 2: PIN
        if (lockType == 1) {
            Intent intent = new Intent(activity, ChooseLockPatternActivity.class);
            intent.putExtra("to_reset", true);
            activity.startActivity(intent);
        } else if (lockType == 2) {
            Intent intent = new Intent(activity, ChooseLockPinActivity.class);
            intent.putExtra("to_reset", true);
            activity.startActivity(intent);
        } else {
            logger.d("Unexpected lockType: " + lockType, null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_applock_settings);

        lockManager = LockManager.getInstance(this);
        appLockHelper = AppLockManager.getInstance(this);

        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(io.bidmachine.R.string.settings);
        configure.setBackButtonClickListener(new SettingsBackClickListener(this, 2));
        configure.apply();

        // Enable switch
        ArrayList settingsItems = new ArrayList<>();

        // Each toggle's initial state is read from the "app_lock" preferences. If the preferences
        // object were null, this toggle would start off.
        SharedPreferences enablePreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        ThinkToggleItem toggleItem = new ThinkToggleItem(this, 1,
                getString(R.string.enable),
                enablePreferences != null && enablePreferences.getBoolean("lock_enabled", false));
        toggleItem.setToggleButtonClickListener(toggleListener);
        settingsItems.add(toggleItem);

        ThinkListAdapter listAdapter = new ThinkListAdapter(settingsItems);
        ThinkList thinkList = findViewById(R.id.tl_main);
        thinkList.setAdapter(listAdapter);

        // Security
        ArrayList securityItems = new ArrayList<>();

        // Item ids are what ToggleListener and the click handler dispatch on, so each must stay
        // unique across all three lists: 1, 101-105 and 201-203.
        ThinkItem changePasswordItem = new ThinkTextItem(this, 101,
                getString(R.string.item_text_change_password));
        changePasswordItem.setThinkItemClickListener(itemClickHandler);
        securityItems.add(changePasswordItem);

        SharedPreferences hidePatternPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // The value read here can be replaced: onStart sets this item's visibility and checked
        // state again from LockTypeHelper's config.
        hidePatternPathItem = new ThinkToggleItem(this, 102,
                getString(R.string.item_text_hidden_lock_pattern_path),
                hidePatternPreferences != null
                        && hidePatternPreferences.getBoolean("hide_pattern_path_enabled", false));
        hidePatternPathItem.setComment(getString(R.string.item_comment_hidden_lock_pattern_path));
        hidePatternPathItem.setToggleButtonClickListener(toggleListener);
        securityItems.add(hidePatternPathItem);

        SharedPreferences randomKeyboardPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        randomKeyboardItem = new ThinkToggleItem(this, 103,
                getString(R.string.item_text_random_password_keyboard),
                randomKeyboardPreferences != null
                        && randomKeyboardPreferences.getBoolean("random_password_keyboard_enabled", false));
        randomKeyboardItem.setComment(getString(R.string.item_comment_random_password_keyboard));
        randomKeyboardItem.setToggleButtonClickListener(toggleListener);
        securityItems.add(randomKeyboardItem);

        ThinkItem securityQuestionItem = new ThinkTextItem(this, 104,
                getString(R.string.item_text_security_question));
        securityQuestionItem.setThinkItemClickListener(itemClickHandler);
        securityItems.add(securityQuestionItem);

        // Fingerprint unlock
        if (FingerprintHelper.getInstance(this).isFingerprintAvailable()) {
            SharedPreferences fingerprintPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            ThinkToggleItem fingerprintToggleItem = new ThinkToggleItem(this,
                    105, getString(R.string.item_text_fingerprint_unlock),
                    fingerprintPreferences != null
                            && fingerprintPreferences.getBoolean("fingerprint_unlock_enabled", false));
            fingerprintToggleItem.setToggleButtonClickListener(toggleListener);
            securityItems.add(fingerprintToggleItem);
        }

        ThinkListAdapter securityAdapter = new ThinkListAdapter(securityItems);
        ThinkList securityThinkList = findViewById(R.id.tl_security);
        securityThinkList.setAdapter(securityAdapter);

        // Advanced
        ArrayList advancedItems = new ArrayList<>();
        SharedPreferences delayLockPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        ThinkToggleItem delayLockItem = new ThinkToggleItem(this, 201,
                getString(R.string.item_text_delay_lock),
                delayLockPreferences != null && delayLockPreferences.getBoolean("delay_lock_enabled", false));
        delayLockItem.setComment(getString(R.string.item_comment_delay_lock));
        delayLockItem.setToggleButtonClickListener(toggleListener);
        advancedItems.add(delayLockItem);

        SharedPreferences lockNewAppPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // Unlike the toggles above, this one defaults to on: a missing key or a null preferences
        // object both give true.
        ThinkToggleItem lockNewAppItem = new ThinkToggleItem(this, 202,
                getString(R.string.item_text_lock_new_app_tip),
                lockNewAppPreferences == null
                        || lockNewAppPreferences.getBoolean("lock_new_apps_hint_enabled", true));
        lockNewAppItem.setToggleButtonClickListener(toggleListener);
        advancedItems.add(lockNewAppItem);

        // Vibration
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The vibration toggle (203) is added only if the vibrator service exists and reports
        // hardware. Like the new-app tip, it defaults to on when the key is absent.
        if (vibrator != null && vibrator.hasVibrator()) {
            SharedPreferences vibrationPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            ThinkToggleItem vibrationToggleItem = new ThinkToggleItem(this,
                    203, getString(R.string.item_text_vibration_feedback),
                    vibrationPreferences == null
                            || vibrationPreferences.getBoolean("vibration_feedback_enabled", true));
            vibrationToggleItem.setToggleButtonClickListener(toggleListener);
            advancedItems.add(vibrationToggleItem);
        }

        ThinkListAdapter advancedAdapter = new ThinkListAdapter(advancedItems);
        ThinkList advancedThinkList = findViewById(R.id.tl_advanced);
        advancedThinkList.setAdapter(advancedAdapter);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Update the security toggle items by lock type
        int lockType = LockTypeHelper.getLockType(this);
        if (lockType == 1) {
            hidePatternPathItem.setVisibility(View.VISIBLE);
            hidePatternPathItem.setToggleButtonStatus(
                    LockTypeHelper.config.getBoolean(this, "hide_pattern_path_enabled", false));
            randomKeyboardItem.setVisibility(View.GONE);
        } else if (lockType == 2) {
            hidePatternPathItem.setVisibility(View.GONE);
            randomKeyboardItem.setVisibility(View.VISIBLE);
            randomKeyboardItem.setToggleButtonStatus(
                    LockTypeHelper.config.getBoolean(this, "random_password_keyboard_enabled", false));
        }
    }

    /**
     * Dialog that offers pattern and PIN as lock types in a custom view. The clicks are handled by
     * PatternOptionListener and PinOptionListener, each of which receives this fragment.
     */
    public static class ChooseLockTypeDialog extends ThinkDialogFragment.HostedDialogFragment<AppLockSettingsActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            View view = View.inflate(getContext(),
                    R.layout.dialog_choose_applock_type, null);
            view.findViewById(R.id.v_pattern).setOnClickListener(new PatternOptionListener(this, 3));
            view.findViewById(R.id.v_pin).setOnClickListener(new PinOptionListener(this, 1));

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.dialog_title_choose_lock_type);
            builder.customView = view;
            Dialog dialog = builder.create();
            return dialog;
        }
    }

    private class ToggleListener implements ThinkToggleItem.ToggleListener {
        @Override
        public final boolean canToggle(int itemId, boolean checked) {
            return true;
        }

        @Override
        public final void onToggleChanged(int itemId, boolean isOn) {
            if (itemId == 1) {
                // Enabling stores the flag and then starts the lock service. Disabling stores the
                // flag and then sends a "stop_monitor" action to AppLockMonitorService through
                // ServiceStarter, rather than stopping the service here.
                AppLockManager.getInstance(AppLockSettingsActivity.this).setLockEnabled(isOn);
                if (isOn) {
                    appLockHelper.startLockService();
                } else {
                    // Ask the monitor service to stop
                    Context context = appLockHelper.context;
                    Intent intent = new Intent(context, AppLockMonitorService.class);
                    intent.setAction("stop_monitor");
                    ServiceStarter.getInstance(context).startService(intent, false, false, new StartCallback());
                }
            } else if (itemId == 102) {
                lockManager.setHidePatternPathEnabled(isOn);
            } else if (itemId == 103) {
                lockManager.setRandomKeyboardEnabled(isOn);
            } else if (itemId == 105) {
                Context context = lockManager.context;
                // Written to the same "app_lock" file the toggle was seeded from.
                // ConfigChangeController.notifyChanged is then called with this setting's code,
                // and both the write and the notice are skipped when no editor is obtained.
                SharedPreferences preferences = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
                if (editor != null) {
                    editor.putBoolean("fingerprint_unlock_enabled", isOn);
                    editor.apply();
                    ConfigChangeController.notifyChanged(7, context);
                }
            } else if (itemId == 201) {
                lockManager.setDelayLockEnabled(isOn);
            } else if (itemId == 202) {
                // Uses the activity's own preferences rather than lockManager.context, and no
                // ConfigChangeController notice follows, unlike items 105 and 203.
                SharedPreferences preferences = AppLockSettingsActivity.this.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
                if (editor != null) {
                    editor.putBoolean("lock_new_apps_hint_enabled", isOn);
                    editor.apply();
                }
            } else if (itemId == 203) {
                Context context = lockManager.context;
                // Same steps as item 105, but with change code 15.
                SharedPreferences preferences = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
                if (editor != null) {
                    editor.putBoolean("vibration_feedback_enabled", isOn);
                    editor.apply();
                    ConfigChangeController.notifyChanged(15, context);
                }
            }
        }
    }
}
