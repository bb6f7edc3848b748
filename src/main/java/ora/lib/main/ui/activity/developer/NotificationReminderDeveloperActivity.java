/*
 * Shows a developer screen with a single toggle for the always_notify_remind flag in the "main"
 * preferences. onCreate seeds the toggle from the stored value, defaulting to false, and
 * toggleListener writes each change back. The activity holds no other state.
 */
package ora.lib.main.ui.activity.developer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import l30.NotificationReminderBackListener;

import ora.lib.common.ui.activity.AppBaseActivity;

import storage.manager.ora.R;

import xn.JalriViaSelectPresenter;

import zn.ThinkItem;
import zn.ThinkListAdapter;

public class NotificationReminderDeveloperActivity extends AppBaseActivity<JalriViaSelectPresenter> {
    /**
     * canToggle returns true, so every tap is accepted. onToggleChanged acts only on value 1, the
     * number given to the Always Remind item.
     */
    public final ThinkToggleItem.ToggleListener toggleListener = new ThinkToggleItem.ToggleListener() {
        @Override
        public final boolean canToggle(int position, boolean isChecked) {
            return true;
        }

        @Override
        public final void onToggleChanged(int position, boolean isChecked) {
            if (position == 1) {
                SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (editor != null) {
                    // apply commits the change asynchronously. No write happens when the
                    // preferences are unavailable.
                    editor.putBoolean("always_notify_remind", isChecked);
                    editor.apply();
                }
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);
        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitleText("Notification Reminder");
        configure.setOnBackClickListener(new NotificationReminderBackListener(this, 2));
        configure.apply();

        List<ThinkItem> thinkItems = new ArrayList<>();

        SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        // A missing key or missing preferences starts the toggle off.
        ThinkToggleItem toggleItem = new ThinkToggleItem(this, 1, "Always Remind", sharedPreferences != null ? sharedPreferences.getBoolean("always_notify_remind", false) : false);
        toggleItem.setToggleButtonClickListener(toggleListener);
        thinkItems.add(toggleItem);

        ThinkList thinkList = findViewById(R.id.tl_main);
        ThinkListAdapter adapter = new ThinkListAdapter(thinkItems);
        thinkList.setAdapter(adapter);
    }
}
