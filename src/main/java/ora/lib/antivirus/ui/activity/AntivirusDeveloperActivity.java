/*
 * Developer settings screen for the antivirus feature: a list with two toggles backed by the
 * virus_scan preferences and one Clean DB entry. Each toggle writes its matching boolean and then
 * rebuilds the whole list, so every item shows the value just stored.
 */
package ora.lib.antivirus.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import app.ui.callback.MultiActionClickListener;

import zn.ThinkItem;
import zn.ThinkListAdapter;
import zn.ThinkTextItem;

import ora.lib.common.ui.activity.AppBaseActivity;

import presenter.PhotoCompressSelectPresenter;

import storage.manager.ora.R;

public class AntivirusDeveloperActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {
    public static final int zero = 0;

    /**
     * Toggles are never vetoed. The position argument is the item id given in reloadItems: 2 for
     * the procedure toast and 3 for the server-corrupted toast.
     */
    public final ThinkToggleItem.ToggleListener toggleListener
            = new ThinkToggleItem.ToggleListener() {
        @Override
        public final boolean canToggle(int position, boolean isOn) {
            return true;
        }

        @Override
        public final void onToggleChanged(int position, boolean isOn) {
            SharedPreferences sharedPrefs;
            SharedPreferences.Editor editor;
            // Ids other than 2 and 3 are ignored.
            if (position == 2) {
                sharedPrefs = AntivirusDeveloperActivity.this.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
                // The editor is null-checked before use. apply writes to disk in the background
                // but updates the in-memory preferences at once, so the reload below reads the new
                // value.
                editor = sharedPrefs == null ? null : sharedPrefs.edit();
                if (editor != null) {
                    editor.putBoolean("should_show_procedure_toast", isOn);
                    editor.apply();
                }
                AntivirusDeveloperActivity.this.reloadItems();
            } else if (position == 3) {
                sharedPrefs = AntivirusDeveloperActivity.this.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
                editor = sharedPrefs == null ? null : sharedPrefs.edit();
                if (editor != null) {
                    editor.putBoolean("should_toast_server_corrupted", isOn);
                    editor.apply();
                }
                AntivirusDeveloperActivity.this.reloadItems();
            }
        }
    };
    public final com.applovin.impl.sdk.ad.h_2 itemClickListener
            = new com.applovin.impl.sdk.ad.h_2(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);
        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure builder = titleBar.getConfigure();
        builder.setTitleText("Antivirus");
        builder.setBackClickListener(new MultiActionClickListener(this, 0));
        builder.apply();
        reloadItems();
    }

    /**
     * Builds a fresh list and a new adapter on every call, reading the current preference values
     * with false as the default when a key is absent. On screen the order is procedure toast,
     * Clean DB, then server-corrupted toast, which does not follow the ids.
     */
    public final void reloadItems() {
        ArrayList items = new ArrayList<>();
        SharedPreferences sharedPreferences = getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
        ThinkToggleItem item = new ThinkToggleItem(this,
                2, "Show Scan Procedure Toast",
                sharedPreferences == null ? false
                        : sharedPreferences.getBoolean("should_show_procedure_toast", false));
        item.setToggleButtonClickListener(toggleListener);
        items.add(item);
        // This item has id 1, and its clicks go to the item click listener field.
        ThinkItem cleanDbItem = new ThinkTextItem(this, 1, "Clean DB");
        cleanDbItem.setThinkItemClickListener(itemClickListener);
        items.add(cleanDbItem);
        sharedPreferences = getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
        item = new ThinkToggleItem(this, 3,
                "Toast when server corrupted",
                sharedPreferences == null ? false
                        : sharedPreferences.getBoolean("should_toast_server_corrupted", false));
        item.setToggleButtonClickListener(toggleListener);
        items.add(item);
        ThinkList thinkList = findViewById(R.id.tl_main);
        ThinkListAdapter adapter = new ThinkListAdapter(items);
        thinkList.setAdapter(adapter);
    }
}
