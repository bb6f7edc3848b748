/*
 * Screen that hosts the two app diary pages, list and report, in a ViewPager2 with tabs, plus a
 * settings title button, a usage-access prompt and an exact-alarm banner. onCreate builds this UI,
 * preloads the I_AppDiary interstitial and, on first creation only, records that the diary was
 * entered. onStart runs each time the screen becomes visible. It rechecks usage access and, on API
 * 31 and up, the exact-alarm permission, then sets what is visible, asking for exact alarms by
 * dialog at most once per activity instance. finish shows the interstitial before closing when
 * usage access is granted.
 */
package ora.lib.appdiary.ui.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import cj.TabConfigurator;
import cj.TitleBarClickListener;

import app.ui.listener3.ActionClickListener;
import app.ui.listener3.PhotoActionClickListener;

import app.ui.callback.ButtonActionClickListener;

import app.lock.listener.ConfigDialogClickListener;

import im.Logger;

import java.util.ArrayList;
import java.util.List;

import n7.BaseFragmentAdapter;

import ora.lib.common.ui.activity.AppBaseActivity;

import qx.AccessPermissionHelper;

import rm.AlarmLogs;

import rv.DiaryListFragment;
import rv.DiaryReportFragment;

import storage.manager.ora.R;

import uy.ActivityCallbacks;

import ads.AdManager;

import adtype.AdType;

import xn.JalriViaSelectPresenter;

public class AppDiaryActivity extends AppBaseActivity<JalriViaSelectPresenter> {
    public static final int NONE = 0;
    public View grantUsageView;
    public View exactAlarmBanner;
    public TitleBar.TitleButton settingsItem;
    public TitleBar titleBar;
    /**
     * Starts true for each new instance and is not saved in the bundle, so a recreated activity
     * can show the dialog again.
     */
    public boolean shouldShowExactAlarmDialog = true;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_diary);
        // Preloaded here so that finish can show it.
        AdManager.getInstance().preloadAd(AdType.Interstitial, "I_AppDiary");

        List<TitleBar.TitleButton> customize = new ArrayList<>();
        // Kept in a field so that onStart can switch its visibility to match usage access.
        settingsItem = new TitleBar.TitleButton(new TitleBar.ButtonIcon(R.drawable.ic_vector_notification_clean_setting), new TitleBar.ButtonText(io.bidmachine.R.string.settings), new TitleBarClickListener(this,4));
        customize.add(settingsItem);
        titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setTitle(R.string.title_app_diary);

        titleBarConfigure.setBackClickListener(new ButtonActionClickListener(this,2));
        titleBar.titleButtons = customize;
        titleBarConfigure.apply();

        ViewPager2 pager = findViewById(R.id.vp_content);
        // With only two pages, a limit of 2 keeps both pages created while either one is shown.
        pager.setOffscreenPageLimit(2);

        AppDiaryPagerAdapter adapter = new AppDiaryPagerAdapter(this);
        pager.setAdapter(adapter);

        TabLayout tabs = findViewById(R.id.tl_tabs);
        // attach links each tab to a pager page; TabConfigurator sets up each tab from the
        // adapter.
        new TabLayoutMediator(
                tabs,
                pager,
                true,
                new TabConfigurator(adapter, 6)
        ).attach();

        grantUsageView = findViewById(R.id.v_grant_usage);
        Button butGrant = grantUsageView.findViewById(R.id.btn_grant);
        butGrant.setOnClickListener(new ActionClickListener(this,4));

        exactAlarmBanner = findViewById(R.id.rl_exact_alarm_banner);
        exactAlarmBanner.setOnClickListener(new PhotoActionClickListener(this,4));

        // bundle is null only on first creation, not after recreation, so the flag is written once
        // per fresh launch; the early return is harmless because nothing follows this block.
        if (bundle == null) {
            SharedPreferences sharedPreferences = getSharedPreferences("app_diary", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit;
            if (sharedPreferences == null) {
                edit = null;
            } else {
                edit = sharedPreferences.edit();
            }
            if (edit == null) {
                return;
            }
            edit.putBoolean("has_entered_app_diary", true);
            edit.apply();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked in onStart rather than onCreate, so returning from system settings updates the
        // prompt, banner and button.
        if (AccessPermissionHelper.hasUsageAccess(this)) {
            grantUsageView.setVisibility(View.GONE);
            settingsItem.visible = true;
            // canScheduleExactAlarms exists only from API 31; below that the banner is always
            // hidden.
            if (Build.VERSION.SDK_INT >= 31) {
                Logger logger = AlarmLogs.LOG;
                // "alarm" is the value of Context.ALARM_SERVICE.
                AlarmManager alarmManager = (AlarmManager) getSystemService("alarm");
                if (!alarmManager.canScheduleExactAlarms()) {
                    exactAlarmBanner.setVisibility(View.VISIBLE);
                    // The banner stays visible while the permission is missing, but the
                    // non-cancelable dialog appears only on the first such onStart.
                    if (shouldShowExactAlarmDialog) {
                        ExactAlarmPermissionDialogFragment exactAlarmPermissionDialogFragment = new ExactAlarmPermissionDialogFragment();
                        exactAlarmPermissionDialogFragment.setCancelable(false);
                        exactAlarmPermissionDialogFragment.showSafely(this, "AskForExactAlarmDialogFragment");
                        shouldShowExactAlarmDialog = false;
                    }
                } else {
                    exactAlarmBanner.setVisibility(View.GONE);
                }
            } else {
                exactAlarmBanner.setVisibility(View.GONE);
            }
        } else {
            grantUsageView.setVisibility(View.VISIBLE);
            settingsItem.visible = false;
        }
        // update applies the settingsItem.visible change made above to the title bar.
        titleBar.update();
    }

    @Override
    public void finish() {
        // Without usage access the page closes directly; otherwise the I_AppDiary interstitial is
        // requested first.
        if (!AccessPermissionHelper.hasUsageAccess(this)) {
            finishPage();
            return;
        }
        // Both callback methods end in finishPage, so the page closes through either path.
        ActivityCallbacks.showInterstitial(this, "I_AppDiary", new ActivityCallbacks.Callback() {
            @Override
            public final void onAction() {
                finishPage();
            }

            @Override
            public final void onActionWithActivity(final Activity activity) {
                finishPage();
            }
        });
    }

    /**
     * Dialog asking for exact-alarm permission: "Not now" only dismisses it, and the grant button
     * is handled by ConfigDialogClickListener.
     */
    public static class ExactAlarmPermissionDialogFragment extends ThinkDialogFragment.HostedDialogFragment<AppDiaryActivity> {
        @Override
        public Dialog onCreateDialog(Bundle bundle) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.dialog_title_exact_alarm_permission);
            builder.message = getString(R.string.dialog_msg_exact_alarm_permission);
            builder.setNegativeButton(R.string.not_now, null);
            builder.setPositiveButton(R.string.grant, new ConfigDialogClickListener(this,1), true);
            return builder.create();
        }
    }

    public static final class AppDiaryPagerAdapter extends BaseFragmentAdapter {
        public final Context appContext;

        public AppDiaryPagerAdapter(AppDiaryActivity appDiaryActivity) {
            super(appDiaryActivity);
            appContext = appDiaryActivity.getApplicationContext();
        }

        @Override
        public Fragment createFragment(int i) {
            // Position 0 is the diary list; every other position, which here means only 1, is the
            // report page.
            if (i == 0) {
                return new DiaryListFragment();
            }
            return new DiaryReportFragment();
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }
}
