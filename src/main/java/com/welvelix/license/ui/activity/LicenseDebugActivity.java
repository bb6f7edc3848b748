/*
 * Debug screen that lists license test actions. Two clickable text items, ids 3 and 1, share a
 * single click listener. Two toggles, ids 2 and 4, share a single toggle listener. Each toggle's
 * starting state is read from LicensePreferences.store, falling back to false when nothing is
 * stored.
 */
package com.welvelix.license.ui.activity;

import android.os.Bundle;

import com.google.android.material.datepicker.p_2;
import com.ironsource.sdk.controller.b0_2;
import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import app.license.LicenseDebugListener;

import licenseprefs.LicensePreferences;

import storage.manager.ora.R;

import preference.PreferenceStore;

import presenter.PhotoCompressSelectPresenter;

import zn.ThinkItem;
import zn.ThinkListAdapter;
import zn.ThinkTextItem;

public class LicenseDebugActivity extends ThemedBaseActivity<PhotoCompressSelectPresenter> {
    public static final int DEFAULT_CODE = 0;
    /**
     * Both listeners are created once with this activity and shared by all items, which tell
     * themselves apart by the ids given in buildItems.
     */
    public final b0_2 itemClickListener = new b0_2(this);
    public final LicenseDebugListener toggleListener = new LicenseDebugListener(this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_license_debug);
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle("App License Debug");
        configure.setBackClickListener(new p_2(this, 1));
        configure.apply();

        buildItems();
    }

    /**
     * Reads the preference values again each time it runs. The list's existing views are removed
     * before the new adapter is set.
     */
    public final void buildItems() {
        ArrayList<ThinkItem> items = new ArrayList<>();

        ThinkItem subsItem = new ThinkTextItem(this, 3, "Open demo purchase page");

        subsItem.setThinkItemClickListener(itemClickListener);
        items.add(subsItem);


        ThinkItem consumeItem = new ThinkTextItem(this, 1, "Consume all in app purchases");
        consumeItem.setThinkItemClickListener(itemClickListener);
        items.add(consumeItem);

        PreferenceStore preferences = LicensePreferences.store;
        ThinkToggleItem toggleItem = new ThinkToggleItem(this, 2, "Always Check Downgrade When Enter Main UI", preferences.getBoolean(this, "always_check_license_when_enter_main_ui ", false));
        toggleItem.setToggleButtonClickListener(toggleListener);
        items.add(toggleItem);

        ThinkToggleItem toggleItem2 = new ThinkToggleItem(this, 4, "Test Pro", preferences.getBoolean(this, "test_pro_license", false));
        toggleItem2.setToggleButtonClickListener(toggleListener);
        items.add(toggleItem2);

        ThinkList thinkList = findViewById(R.id.tlv_data);
        thinkList.removeAllViews();
        thinkList.setAdapter(new ThinkListAdapter(items));
    }
}
