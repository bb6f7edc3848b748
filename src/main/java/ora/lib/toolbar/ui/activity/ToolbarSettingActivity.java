package ora.lib.toolbar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import app.ui.widget.ActionClickListener;

import ora.lib.toolbar.service.ToolbarService;

import storage.manager.ora.R;

import toolbar.ToolbarConfig;
import toolbar.ToolbarManager;

import zn.ThinkItem;
import zn.ThinkListAdapter;

/**
 * Turns the notification toolbar on or off.
 */
public class ToolbarSettingActivity extends ThemedBaseActivity {
    public static final int ITEM_ID_ENABLE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_setting);
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_toolbar);
        configure.setOnBackClickListener(new ActionClickListener(this, 4));
        configure.apply();

        ArrayList<ThinkItem> items = new ArrayList<>();
        ThinkToggleItem enableItem = new ThinkToggleItem(this, ITEM_ID_ENABLE, getString(R.string.title_toolbar),
                ToolbarConfig.isToolbarEnabled(this));
        enableItem.setToggleButtonClickListener((id, isOn) -> setToolbarEnabled(isOn));
        items.add(enableItem);
        ThinkList thinkList = findViewById(R.id.tl_main);
        thinkList.setAdapter(new ThinkListAdapter(items));
    }

    private void setToolbarEnabled(boolean enabled) {
        if (enabled) {
            ToolbarManager.getInstance(this).enableToolbar();
            return;
        }
        SharedPreferences preferences = getSharedPreferences("toolbar", Context.MODE_PRIVATE);
        if (preferences != null) {
            preferences.edit().putBoolean("notification_toolbar_enabled", false).apply();
        }
        stopService(new Intent(this, ToolbarService.class));
    }
}
