package ora.lib.main.ui.activity.developer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import apphelper.CleanRecordHelper;

import preference.PreferenceStore;

import storage.manager.ora.R;

import zn.ThinkItem;
import zn.ThinkListAdapter;
import zn.ThinkTextItem;

/**
 * Developer screen of the home features that replace unused ones: overrides how many launches a
 * feature may go unused, and resets the saved feature order.
 */
public class DynamicHomeFeaturesDeveloperActivity extends ThemedBaseActivity {
    private static final int ITEM_ID_OVERRIDE = 1;
    private static final int ITEM_ID_INTERVAL = 2;
    private static final int ITEM_ID_RESET = 3;

    public ThinkTextItem intervalItem;
    public ThinkTextItem featuresItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitleText("Dynamic Home Features");
        configure.setOnBackClickListener(v -> finish());
        configure.apply();

        PreferenceStore store = CleanRecordHelper.featureDataStore;
        ArrayList<ThinkItem> items = new ArrayList<>();
        ThinkToggleItem overrideItem = new ThinkToggleItem(this, ITEM_ID_OVERRIDE, "Override Replace Interval",
                store.getBoolean(this, "home_feature_debug_replace_interval_enabled", false));
        overrideItem.setToggleButtonClickListener((id, isOn) ->
                store.putBoolean(this, "home_feature_debug_replace_interval_enabled", isOn));
        items.add(overrideItem);

        intervalItem = new ThinkTextItem(this, ITEM_ID_INTERVAL, "Replace Interval (launches)");
        intervalItem.setValue(String.valueOf(store.getInt(this, 10, "home_feature_debug_replace_interval")));
        intervalItem.setThinkItemClickListener((position, id) -> showIntervalDialog());
        items.add(intervalItem);

        featuresItem = new ThinkTextItem(this, ITEM_ID_RESET, "Reset Home Features");
        featuresItem.setComment(currentFeatures());
        featuresItem.setThinkItemClickListener((position, id) -> {
            SharedPreferences preferences = getSharedPreferences("main", Context.MODE_PRIVATE);
            if (preferences != null) {
                preferences.edit().remove("replaceable_home_features").apply();
            }
            featuresItem.setComment(currentFeatures());
        });
        items.add(featuresItem);

        ThinkList thinkList = findViewById(R.id.tl_main);
        thinkList.setAdapter(new ThinkListAdapter(items));
    }

    private String currentFeatures() {
        SharedPreferences preferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        String features = preferences == null ? null : preferences.getString("replaceable_home_features", null);
        return TextUtils.isEmpty(features) ? "Default" : features;
    }

    private void showIntervalDialog() {
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(this)
                .setTitle("Replace Interval")
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String text = input.getText().toString();
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    int interval;
                    try {
                        interval = Integer.parseInt(text);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    CleanRecordHelper.featureDataStore.putInt(this, interval, "home_feature_debug_replace_interval");
                    intervalItem.setValue(String.valueOf(interval));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
