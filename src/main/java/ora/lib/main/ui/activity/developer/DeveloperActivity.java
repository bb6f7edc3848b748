package ora.lib.main.ui.activity.developer;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.format.DateFormat;
import android.widget.EditText;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import app.listeners.DialogActionClickListener;
import apphelper.CleanRecordHelper;
import io.bidmachine.DeveloperItemClickListener;
import mvp.PhotoCompressSelectPresenter;
import ora.lib.common.ui.activity.AppBaseActivity;
import storage.manager.ora.R;
import zn.ThinkItem;
import zn.ThinkListAdapter;
import zn.ThinkTextItem;

/**
 * The developer console: app state worth checking while testing, and the entries to every
 * feature's developer screen.
 */
public class DeveloperActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {
    public final DeveloperItemClickListener itemClickListener = new DeveloperItemClickListener(this);
    private ThinkTextItem savedSpaceItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitleText("Developer");
        configure.setOnBackClickListener(new DialogActionClickListener(this, 5));
        configure.apply();
        refreshItems();
    }

    /** Rebuilds the list, so values that changed show their new state. */
    public void refreshItems() {
        List<ThinkItem> items = new ArrayList<>();
        long installTime = CleanRecordHelper.getFirstInstallTime(this);
        ThinkTextItem installItem = addItem(items, 1, "Install Time");
        installItem.setValue(installTime > 0 ? DateFormat.format("yyyy-MM-dd HH:mm", installTime) : "-");
        addItem(items, 2, "User Random Number").setValue(String.valueOf(CleanRecordHelper.getCurrentNumber(this)));
        addItem(items, 3, "Misc Info");
        addItem(items, 8, "Refresh Remote Config");
        addItem(items, 103, "Clear Glide Cache");
        savedSpaceItem = addItem(items, 206, "Reset Saved Space");
        addItem(items, 105, "Test Crash");
        addItem(items, 106, "Kill Process");
        addItem(items, 107, "Permissions");
        addItem(items, 108, "Push");
        addItem(items, 109, "Ads");
        addItem(items, 209, "Dynamic Home Features");
        addItem(items, 210, "USB Flash Disk Dialog");
        addItem(items, 301, "App Lock");
        addItem(items, 303, "Similar Photos");
        addItem(items, 306, "Junk Clean");
        addItem(items, 310, "License");
        addItem(items, 311, "Antivirus");
        addItem(items, 312, "WhatsApp Cleaner");
        addItem(items, 313, "Battery");
        addItem(items, 314, "Notification Reminder");
        addItem(items, 315, "Web Browser");
        addItem(items, 316, "Notification Cleaner Guide");
        refreshSavedSpace();
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkListAdapter(items));
    }

    /** Shows the space saved so far, in bytes, on its row. */
    public void refreshSavedSpace() {
        if (savedSpaceItem == null) {
            return;
        }
        SharedPreferences preferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        long saved = preferences == null ? 0L : preferences.getLong("saved_space_sum", 0L);
        savedSpaceItem.setValue(String.valueOf(saved));
    }

    private ThinkTextItem addItem(List<ThinkItem> items, int id, String title) {
        ThinkTextItem item = new ThinkTextItem(this, id, title);
        item.setThinkItemClickListener(itemClickListener::onItemClick);
        items.add(item);
        return item;
    }

    /** Shows when the app was first installed. */
    public static class InstallTimeDialogFragment extends ThinkDialogFragment.HostedDialogFragment<DeveloperActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            long installTime = CleanRecordHelper.getFirstInstallTime(requireContext());
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(requireContext());
            builder.setTitle("Install Time");
            builder.setMessage(installTime > 0 ? DateFormat.format("yyyy-MM-dd HH:mm:ss", installTime) : "-");
            builder.setPositiveButton(io.bidmachine.R.string.ok, null);
            return builder.create();
        }
    }

    /** Edits the user random number given in the "currentNumber" argument. */
    public static class UserRandomNumberDialogFragment extends ThinkDialogFragment.HostedDialogFragment<DeveloperActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            EditText input = new EditText(requireContext());
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setText(String.valueOf(getArguments() == null ? 0 : getArguments().getInt("currentNumber")));
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(requireContext());
            builder.setTitle("User Random Number");
            builder.customView = input;
            builder.setPositiveButton(io.bidmachine.R.string.ok, (dialog, which) -> {
                String text = input.getText().toString().trim();
                if (text.isEmpty()) {
                    return;
                }
                int number;
                try {
                    number = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    return;
                }
                SharedPreferences preferences = requireContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                if (preferences != null) {
                    preferences.edit().putInt("user_random_number", number).apply();
                }
                DeveloperActivity activity = getHostActivity();
                if (activity != null) {
                    activity.refreshItems();
                }
            });
            builder.setNegativeButton(io.bidmachine.R.string.cancel, null);
            return builder.create();
        }
    }
}
