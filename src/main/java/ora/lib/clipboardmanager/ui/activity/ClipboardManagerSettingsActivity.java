/*
 * Settings screen with three switches stored in the "clipboard_manager" preferences file:
 * clipboard monitoring (default on), change notification (default off) and privacy reminder
 * (default on). onCreate reads the stored values to build toggle items with ids 1 to 3. One shared
 * ToggleListener writes each change back, logs an analytics event and, for monitoring, also starts
 * or stops the ClipboardWatcher singleton. The monitoring key is the same one
 * ClipboardManagerActivity.onStart reads to decide whether to show its enable banner.
 */
package ora.lib.clipboardmanager.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import clipboard.ClipboardWatcher;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import zn.ThinkListAdapter;

import ora.lib.common.ui.activity.AppBaseActivity;

import storage.manager.ora.R;

import tracking.Analytics;

public class ClipboardManagerSettingsActivity extends AppBaseActivity {
    /**
     * One listener serves all three items and tells them apart by the id each item was built with.
     */
    public final ToggleListener toggleListener = new ToggleListener();

    class ToggleListener implements ThinkToggleItem.ToggleListener {
        /**
         * Returning true accepts every toggle, so no switch is ever blocked.
         */
        public boolean canToggle(int position, boolean checked) {
            return true;
        }

        public void onToggleChanged(int position, boolean checked) {
            // position is the id given to ThinkToggleItem in onCreate (1, 2 or 3), not a list
            // index.
            switch (position) {
                case 1:
                    SharedPreferences preferences = getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
                    // The write is skipped when no preferences object is returned; the watcher and
                    // analytics steps still run.
                    SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
                    if (editor != null) {
                        editor.putBoolean("clipboard_manager_enabled", checked);
                        // apply() saves in the background, so the value is in memory at once but
                        // may reach disk later.
                        editor.apply();
                    }
                    if (checked) {
                        // Turning the switch on starts the watcher right away, without waiting for
                        // a restart.
                        ClipboardWatcher.getInstance(ClipboardManagerSettingsActivity.this).startListening();
                    } else {
                        ClipboardWatcher watcher = ClipboardWatcher.getInstance(ClipboardManagerSettingsActivity.this);
                        // The listener is removed only when the watcher is listening and has a
                        // ClipboardManager; if it has no manager, the listening flag is left true.
                        if (watcher.listening) {
                            ClipboardManager clipboardManager = watcher.clipboardManager;
                            if (clipboardManager != null) {
                                clipboardManager.removePrimaryClipChangedListener(watcher.clipChangedListener);
                                watcher.listening = false;
                            }
                        }
                    }
                    Analytics instance = Analytics.getInstance();
                    // The event name follows the new state, for example checked false logs
                    // "disable_clipboard_manager".
                    instance.logEvent(checked ? "enable_clipboard_manager" : "disable_clipboard_manager", null);
                    return;

                case 2:
                    SharedPreferences preferences2 = getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = preferences2 == null ? null : preferences2.edit();
                    if (editor2 != null) {
                        editor2.putBoolean("clipboard_change_notification_enabled", checked);
                        editor2.apply();
                    }
                    Analytics instance2 = Analytics.getInstance();
                    instance2.logEvent(checked ? "enable_clipboard_change_notify" : "disable_clipboard_change_notify", null);
                    return;

                case 3:
                    SharedPreferences preferences3 = getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor3 = preferences3 == null ? null : preferences3.edit();
                    if (editor3 != null) {
                        editor3.putBoolean("clipboard_privacy_reminder_enabled", checked);
                        editor3.apply();
                    }
                    Analytics instance3 = Analytics.getInstance();
                    instance3.logEvent(checked ? "enable_clipboard_privacy_reminder" : "disable_clipboard_privacy_reminder", null);
                    return;

                // Ids other than 1 to 3 are ignored with no write and no event.
                default:
                    return;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clipboard_manager_settings);

        TitleBar.Configure titleBarConfigure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        titleBarConfigure.d(io.bidmachine.R.string.settings);
        titleBarConfigure.f(new clipactions.SettingsBackListener(this));
        titleBarConfigure.a();

        // A raw list is passed straight to ThinkListAdapter.
        ArrayList settings = new ArrayList<>();
        ThinkToggleItem clipboardSettingItem = new ThinkToggleItem(this, 1, getString(R.string.text_monitor_clipboard),
                getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE) == null ? true : getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE).getBoolean("clipboard_manager_enabled", true));
        clipboardSettingItem.setToggleButtonClickListener(toggleListener);
        settings.add(clipboardSettingItem);

        ThinkToggleItem notificationSettingItem = new ThinkToggleItem(this, 2, getString(R.string.text_clipboard_change_notification),
                getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE) == null ? false : getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE).getBoolean("clipboard_change_notification_enabled", false));
        notificationSettingItem.setToggleButtonClickListener(toggleListener);
        settings.add(notificationSettingItem);

        ThinkToggleItem privacyReminderItem = new ThinkToggleItem(this, 3, getString(R.string.text_clipboard_privacy_reminder),
                getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE) == null ? true : getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE).getBoolean("clipboard_privacy_reminder_enabled", true));
        privacyReminderItem.setToggleButtonClickListener(toggleListener);
        // Items are added in id order, so they show as monitoring, notification, privacy reminder.
        settings.add(privacyReminderItem);

        ThinkListAdapter adapter = new ThinkListAdapter(settings);
        ThinkList thinkList = findViewById(R.id.tl_main);
        thinkList.setAdapter(adapter);
    }

}
