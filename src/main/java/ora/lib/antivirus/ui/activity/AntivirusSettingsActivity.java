/*
 * Builds the antivirus settings screen as a list of items handed to a list adapter. A
 * realtime-protection toggle takes its starting state from the "antivirus" preferences. Text items
 * follow for the ignore list and, when the remote config flag allows, for checking the virus
 * pattern, plus a pattern-version reset item in test mode only. Text items share one click
 * listener and the toggle has its own, and each listener tells items apart by the integer id given
 * at construction.
 */
package ora.lib.antivirus.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;
import com.vungle.ads.SettingsBackClickListener;

import app.core.RemoteConfig;

import app.ui.callback.SettingsItemClickListener;

import antivirus.settings.AntivirusSettingsListener;

import java.util.ArrayList;
import java.util.List;

import ora.lib.common.ui.activity.AppBaseActivity;

import presenter.PhotoCompressSelectPresenter;

import storage.manager.ora.R;

import zn.ThinkItem;
import zn.ThinkListAdapter;
import zn.ThinkTextItem;

import apphelper.CleanRecordHelper;

public class AntivirusSettingsActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {
    public static final int DEFAULT_INT = 0;
    /**
     * Each listener is created once with this activity and reused by every item of its kind, so it
     * must tell items apart by id: 1 is the toggle, 2 the ignore list, 3 the pattern check and 4
     * the reset.
     */
    public final SettingsItemClickListener itemClickListener = new SettingsItemClickListener(this);
    public final AntivirusSettingsListener toggleButtonClickListener = new AntivirusSettingsListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_settings);

        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_antivirus_settings);
        configure.setBackClickListener(new SettingsBackClickListener(this, 1));
        configure.apply();

        List<ThinkItem> itemList = new ArrayList<>();

        SharedPreferences sharedPreferences = getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        // The toggle starts on when the preference is missing, and also when the preferences
        // object is null.
        ThinkToggleItem realtimeProtectionItem = new ThinkToggleItem(this,
                1,
                getString(R.string.text_realtime_protection),
                sharedPreferences == null || sharedPreferences.getBoolean("is_realtime_monitor_enabled", true));
        realtimeProtectionItem.setComment(getString(R.string.comment_suggest_scan_virus_when_app_installed));
        realtimeProtectionItem.setToggleButtonClickListener(toggleButtonClickListener);
        itemList.add(realtimeProtectionItem);

        ThinkTextItem ignoredItem = new ThinkTextItem(this,
                2,
                getString(R.string.title_ignore_list));
        ignoredItem.setThinkItemClickListener(itemClickListener);
        itemList.add(ignoredItem);

        // The remote flag defaults to true, so items 3 and 4 appear unless the config turns it
        // off, and item 4 also needs test mode.
        if (RemoteConfig.getInstance().getBoolean("app", "IsVirusPatternUpdateEnabled", true)) {
            ThinkTextItem updatePatternItem = new ThinkTextItem(this,
                    3,
                    getString(R.string.text_check_virus_pattern));
            updatePatternItem.setThinkItemClickListener(itemClickListener);
            itemList.add(updatePatternItem);

            if (CleanRecordHelper.isTestMode(this)) {
                ThinkTextItem updatePatternTestItem = new ThinkTextItem(this,
                        4,
                        "Reset Pattern Version");
                updatePatternTestItem.setThinkItemClickListener(itemClickListener);
                itemList.add(updatePatternTestItem);
            }
        }

        // Rows appear in insertion order, so the list is two, three or four rows long.
        ThinkListAdapter thinkListAdapter = new ThinkListAdapter(itemList);

        ThinkList thinkList = findViewById(R.id.tl_main);
        thinkList.setAdapter(thinkListAdapter);
    }
}
