/*
 * Settings screen for the daily app diary report: a toggle that turns the report on or off and a
 * row showing the report time. The toggle stores its state in the app_diary preferences and
 * schedules or cancels the report through DailyReportManager, logging an analytics event when the
 * report is turned off. The time row shows the stored time, or 20:00 by default.
 * DailyReportTimeDialogFragment offers whole hours from 19:00 to 24:00.
 */
package ora.lib.appdiary.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.core.ItemClickListener;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import app.ui.listener3.DialogActionClickListener;

import analytics.Analytics;

import java.util.ArrayList;
import java.util.HashMap;

import lv.DailyReportManager;

import mv.DailyReportPrefs;

import ora.lib.applock.ui.activity.AppLockSecureBaseActivity;

import dialogs.ChristmasSaleDialogClickListener;
import dialogs.ReportTimeDialogClickListener;

import storage.manager.ora.R;

import xn.JalriViaSelectPresenter;

import zn.ThinkListAdapter;
import zn.ThinkTextItem;

public class AppDiarySettingsActivity extends AppLockSecureBaseActivity<JalriViaSelectPresenter> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * canToggle always returns true, so the toggle is never blocked.
     */
    public final ThinkToggleItem.ToggleListener toggleClickListener = new ThinkToggleItem.ToggleListener() {
        @Override
        public boolean canToggle(int i, boolean z) {
            return true;
        }

        @Override
        public void onToggleChanged(int i, boolean z) {
            // Only item id 1, the daily report toggle built in setupThinkList, is handled; any
            // other id is ignored.
            if (i != 1) {
                return;
            }
            Context context = AppDiarySettingsActivity.this;
            SharedPreferences sharedPreferences = context.getSharedPreferences("app_diary", 0);
            SharedPreferences.Editor edit;
            if (sharedPreferences == null) {
                edit = null;
            } else {
                edit = sharedPreferences.edit();
            }
            if (edit != null) {
                // The preference is written with apply(), which returns before the write reaches
                // disk, and scheduling follows at once.
                edit.putBoolean("daily_report_enabled", z);
                edit.apply();
            }
            if (z) {
                DailyReportManager.getInstance(context).schedule();
            } else {
                DailyReportManager.getInstance(context).cancel();
                // The event is logged only when the report is turned off, with where set to
                // AppDiarySetting.
                Analytics analytics = Analytics.getInstance();
                String with = "where";
                HashMap<String, Object> eventParams = new HashMap<>();
                eventParams.put(with, "AppDiarySetting");
                analytics.logEvent("disable_app_diary_report", eventParams);
            }
        }
    };
    /**
     * Handles clicks on the report time row, to which setupThinkList attaches it.
     */
    public final ItemClickListener itemClickListener = new ItemClickListener(this);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_diary_settings);
        TitleBar titleBar = (TitleBar) findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(io.bidmachine.R.string.settings);
        configure.setBackClickListener(new DialogActionClickListener(this,3));
        configure.apply();
        setupThinkList();
    }

    public final void setupThinkList() {
        ArrayList list = new ArrayList<>();
        // The toggle starts from DailyReportPrefs.isEnabled; its id 1 matches the check in
        // onToggleChanged.
        ThinkToggleItem toggleItem = new ThinkToggleItem(this, 1, getString(R.string.daily_report), DailyReportPrefs.isEnabled(this));
        toggleItem.setToggleButtonClickListener(toggleClickListener);
        list.add(toggleItem);
        ThinkTextItem thinkTextItem = new ThinkTextItem(this, 2, getString(R.string.item_title_daily_report_time));
        SharedPreferences sharedPreferences = getSharedPreferences("app_diary", 0);
        // A missing preferences object or a missing key both show 20:00.
        String time = sharedPreferences != null ? sharedPreferences.getString("daily_report_time", "20:00") : "20:00";
        thinkTextItem.setValue(time);
        thinkTextItem.setThinkItemClickListener(itemClickListener);
        list.add(thinkTextItem);
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkListAdapter(list));
    }

    public static class DailyReportTimeDialogFragment extends ThinkDialogFragment.HostedDialogFragment<AppDiarySettingsActivity> {
        @Override
        public Dialog onCreateDialog(Bundle bundle) {
            ArrayList<String> times = new ArrayList<>();
            times.add("19:00");
            times.add("20:00");
            times.add("21:00");
            times.add("22:00");
            times.add("23:00");
            times.add("24:00");
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("app_diary", 0);
            // indexOf returns -1 for a stored time outside this list, such as 18:30, and the
            // shared slot then starts at -1.
            int indexOf = times.indexOf(sharedPreferences != null ? sharedPreferences.getString("daily_report_time", "20:00") : "20:00");
            // This one-element array is passed to both the choice listener and the Apply listener,
            // so they share a single slot; it starts at the preselected time.
            final int[] iArr = {indexOf};
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.item_title_daily_report_time);
            builder.setSingleChoiceItems(times.toArray(new String[0]), indexOf, new ChristmasSaleDialogClickListener(iArr, 0));
            builder.setPositiveButton(R.string.apply, new ReportTimeDialogClickListener(this, times, iArr), true);
            builder.setNegativeButton(io.bidmachine.R.string.cancel, null);
            return builder.create();
        }
    }
}
