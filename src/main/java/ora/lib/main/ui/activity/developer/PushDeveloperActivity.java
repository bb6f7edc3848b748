/*
 * Shows a developer screen with one toggle that controls the subscription to the push topic
 * "test". The toggle starts from subscribe_to_push_topic_test in the "main" preferences. Each
 * change writes that flag and then asks PushTopicManager to subscribe or unsubscribe, so the
 * stored flag follows the last requested state.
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

import l30.PushBackListener;

import ora.lib.common.ui.activity.AppBaseActivity;

import storage.manager.ora.R;

import uy.AppStoreHelper;

import xn.JalriViaSelectPresenter;

import ym.PushTopicManager;

import zn.ThinkItem;
import zn.ThinkListAdapter;

public class PushDeveloperActivity extends AppBaseActivity<JalriViaSelectPresenter> {
    /**
     * canToggle returns true, so every tap goes through. Only value 100, the number given to the
     * Subscribe item, triggers any work.
     */
    public final ThinkToggleItem.ToggleListener toggleListener = new ThinkToggleItem.ToggleListener() {
        @Override
        public final boolean canToggle(int position, boolean isChecked) {
            return true;
        }

        @Override
        public final void onToggleChanged(int position, boolean isChecked) {
            if (position == 100) {
                SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (editor != null) {
                    // The flag is written before the topic call. With no preferences the write is
                    // skipped, but the topic call still runs.
                    editor.putBoolean("subscribe_to_push_topic_test", isChecked);
                    editor.apply();
                }

                if (isChecked) {
                    // Subscribes when the toggle turns on and unsubscribes when it turns off,
                    // using the same topic name in both cases.
                    PushTopicManager.getInstance(PushDeveloperActivity.this).subscribe("test");
                } else {
                    PushTopicManager.getInstance(PushDeveloperActivity.this).unsubscribe("test");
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
        configure.setTitleText("Push");
        configure.setOnBackClickListener(new PushBackListener(this, 2));
        configure.apply();

        List<ThinkItem> thinkItems = new ArrayList<>();
        AppStoreHelper.isGooglePlay();
        SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        // A missing key or missing preferences starts the toggle off.
        boolean subscribe = sharedPreferences != null ? sharedPreferences.getBoolean("subscribe_to_push_topic_test", false) : false;
        ThinkToggleItem toggleItem = new ThinkToggleItem(this, 100, "Subscribe to Topic Test", subscribe);
        toggleItem.setToggleButtonClickListener(toggleListener);
        thinkItems.add(toggleItem);

        ThinkList thinkList = findViewById(R.id.tl_main);
        ThinkListAdapter adapter = new ThinkListAdapter(thinkItems);
        thinkList.setAdapter(adapter);
    }
}
