package ora.lib.applock.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import app.lock.listener.BreakInAlertSettingCloseListener;
import app.lock.listener.ConfigDialogClickListener;
import app.ui.listener3.CallbackAdapter;

import breakincontrol.BreakInAlertController;

import zn.ThinkItem;
import zn.ThinkListAdapter;
import zn.ThinkTextItem;

import storage.manager.ora.R;

/**
 * Settings of the break-in alert: whether intruders are photographed, and after how many wrong
 * entries.
 */
public class BreakInAlertSettingActivity extends ThemedBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int REQUEST_CODE = 1;
    public static final int ITEM_ID_ENABLE = 101;
    public static final int ITEM_ID_ENTRIES_ALLOWED = 201;

    public ThinkToggleItem enableItem;
    public ThinkTextItem wrongPasswordCountItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_in_alert_setting);
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(io.bidmachine.R.string.settings);
        configure.setOnBackClickListener(new BreakInAlertSettingCloseListener(this));
        configure.apply();

        SharedPreferences prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        ArrayList<ThinkItem> items = new ArrayList<>();
        enableItem = new ThinkToggleItem(this, ITEM_ID_ENABLE, getString(R.string.title_break_in_alerts),
                prefs != null && prefs.getBoolean("break_in_alert_enabled", false));
        enableItem.setToggleButtonClickListener((id, isOn) -> {
            SharedPreferences p = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            if (p != null) {
                p.edit().putBoolean("break_in_alert_enabled", isOn).apply();
            }
            wrongPasswordCountItem.setEnabled(isOn);
        });
        items.add(enableItem);

        wrongPasswordCountItem = new ThinkTextItem(this, ITEM_ID_ENTRIES_ALLOWED, getString(R.string.item_text_wrong_password_entries_allowed));
        wrongPasswordCountItem.setValue(currentCountText());
        wrongPasswordCountItem.setThinkItemClickListener(new CallbackAdapter(this));
        wrongPasswordCountItem.setEnabled(enableItem.toggleButton.isChecked());
        items.add(wrongPasswordCountItem);

        ThinkList thinkList = findViewById(R.id.tl_main);
        thinkList.setAdapter(new ThinkListAdapter(items));
    }

    /** The text of the stored allowed count, from the array matching the controller's counts. */
    private String currentCountText() {
        int[] counts = BreakInAlertController.getInstance(this).wrongPasswordCounts;
        String[] entries = getResources().getStringArray(R.array.wrong_password_entries_count);
        SharedPreferences prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        int count = prefs == null ? counts[0] : prefs.getInt("wrong_password_entries_count", counts[0]);
        for (int i = 0; i < counts.length && i < entries.length; i++) {
            if (counts[i] == count) {
                return entries[i];
            }
        }
        return entries.length > 0 ? entries[0] : "";
    }

    /** Lets the user pick how many wrong entries are allowed before an intruder is photographed. */
    public static class WrongPasswordCountDialogFragment extends ThinkDialogFragment.HostedDialogFragment<BreakInAlertSettingActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int[] counts = BreakInAlertController.getInstance(requireContext()).wrongPasswordCounts;
            SharedPreferences prefs = requireContext().getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            int count = prefs == null ? counts[0] : prefs.getInt("wrong_password_entries_count", counts[0]);
            int checked = 0;
            for (int i = 0; i < counts.length; i++) {
                if (counts[i] == count) {
                    checked = i;
                    break;
                }
            }
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.item_text_wrong_password_entries_allowed);
            builder.setSingleChoiceItems(getResources().getStringArray(R.array.wrong_password_entries_count), checked,
                    new ConfigDialogClickListener(this, 0));
            builder.setNegativeButton(io.bidmachine.R.string.cancel, null);
            return builder.create();
        }
    }

    /** The allowed-count picker as the settings list opens it. */
    public static class ChooseEntriesAllowedCountDialogFragment extends WrongPasswordCountDialogFragment {
    }
}
