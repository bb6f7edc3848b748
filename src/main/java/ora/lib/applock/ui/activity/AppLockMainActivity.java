/*
 * Main app lock screen. onCreate sends the user to InitAppLockActivity until the "inited" flag is
 * set. Otherwise it builds a secure window, a title bar with a settings button and a two-tab
 * pager: the app list and the advanced options. Each onStart runs a permission chain. Usage access
 * is checked first, then the float window permission, and the toolbar is enabled once both are
 * granted. Nested dialog fragments, shown by tag, ask for what is missing. The main-thread handler
 * carries a delayed task from onStart and is cleared in onDestroy. Back leaves search mode before
 * it closes the screen.
 */
package ora.lib.applock.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.applovin.impl.CloseUsageAccessDialogClickListener;
import com.google.android.material.tabs.TabLayout;
import com.ironsource.qj_2;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import app.ui.listener3.ToolbarStartedOkListener;

import eo.ServiceStarter;

import app.ui.callback.ViewClickListener;

import app.lock.listener.AppLockMainFinishClickListener;
import app.lock.listener.DialogPositiveActionListener;
import app.lock.listener.FragmentRefreshClickListener;
import app.lock.listener.MixedActionHandler;
import app.lock.listener.MultiActionClickListener;

import im.Logger;

import java.util.ArrayList;

import ora.lib.toolbar.service.ToolbarService;

import qx.AccessPermissionHelper;

import r40.ToolbarConfig;

import toolbar.ToolbarManager;

import storage.manager.ora.R;

import androidx.core.content.ContextCompat;

import activityresult.ActivityResultListener;

import xn.JalriViaSelectPresenter;

public class AppLockMainActivity extends AppLockSecureBaseActivity<JalriViaSelectPresenter> implements ActivityResultListener {

    public static final int DEFAULT_VALUE;
    public TitleBar titleBar;
    /**
     * Stays true until the first onStart that reaches the float-window branch; after that, starts
     * in that branch post the delayed task instead of showing the dialog.
     */
    public boolean firstStart = true;
    /**
     * Bound to the main looper so posted tasks run on the UI thread; onDestroy clears it so
     * nothing runs against a destroyed activity.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    static {
        DEFAULT_VALUE = 0;
        String defaultTag = Logger.defaultTag;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until a PIN or pattern is set, the app lock opens on its first-use setup instead.
        if (!this.getSharedPreferences("app_lock", Context.MODE_PRIVATE).getBoolean("inited", false)) {
            // finish() plus return skips building the layout and tabs; an activity finished inside
            // onCreate goes straight to onDestroy without onStart, so the permission chain never
            // runs for it.
            this.startActivity(new Intent(this, InitAppLockActivity.class));
            this.finish();
            return;
        }
        // FLAG_SECURE: keeps the content out of screenshots and the recents preview
        this.getWindow().addFlags(8192);
        this.setContentView(R.layout.activity_applock_main);
        ArrayList tops = new ArrayList();
        tops.add(new TitleBar.TitleButton(new TitleBar.ButtonIcon(R.drawable.ic_vector_title_setting), new TitleBar.ButtonText(io.bidmachine.R.string.settings), new MixedActionHandler(this)));
        TitleBar.Configure configure = (this.titleBar = this.findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_app_lock);
        this.titleBar.titleButtons = tops;
        configure.setBackClickListener((new AppLockMainFinishClickListener(this)));
        configure.apply();
        ViewPager pager = this.findViewById(R.id.vp_content);
        // With only two pages, a limit of 3 keeps both fragments alive while switching tabs.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(new AppLockMainActivity.MainPagerAdapter(this.getSupportFragmentManager()));
        ((TabLayout)this.findViewById(R.id.tl_tabs)).setupWithViewPager(pager);
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // In search mode, back only returns the bar to view mode and the activity stays
                // open; a second back then finishes it.
                if (titleBar.getTitleMode() == TitleBar.TitleMode.Search) {
                    titleBar.setTitleMode(TitleBar.TitleMode.View);
                } else {
                    finish();
                }

            }
        });
    }

    public final class MainPagerAdapter extends FragmentPagerAdapter {
        public MainPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public final int getCount() {
            // Fixed at two pages, so getItem and getPageTitle only ever see positions 0 and 1.
            return 2;
        }

        @Override
        public final Fragment getItem(int position) {
            // Position 0 is the app list; any other position gets the advanced fragment.
            return position == 0 ? new kw.AppListFragment() : new kw.AdvancedFragment();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            if (position == 0) {
                return AppLockMainActivity.this.getString(R.string.app);
            } else {
                return position == 1 ? AppLockMainActivity.this.getString(R.string.advanced) : null;
            }
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns the fragment the manager already holds for this position, for
            // example after recreation, and only calls getItem when none exists.
            Fragment object = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                 kw.AppListFragment fragment = (kw.AppListFragment)object;
            }

            return object;
        }
    }

    @Override
    public final void onDestroy() {
        // A null token removes every pending callback and message, including the delayed task
        // posted by onStart.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public final void onStart() {
        super.onStart();
        // Any usage-access dialog left from an earlier start is dismissed first; it is shown again
        // below only if access is still missing.
        this.dismissDialogFragment("GrantUsageAccessDialogFragment");
        if (!AccessPermissionHelper.isUsageAccessGranted(this)) {
            SharedPreferences preferences = this.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            // The negative button appears only after the guide has been seen. On the first start
            // this is false, so the dialog offers OK alone; the dialog's onStart then stores true,
            // and later starts add "Not now".
            boolean hasShownGuide = preferences == null ? false : preferences.getBoolean("has_shown_usage_access_guide", false);
            GrantUsageAccessDialogFragment usageDialog = new GrantUsageAccessDialogFragment();
            usageDialog.setCancelable(false);
            Bundle arguments = new Bundle();
            arguments.putBoolean("show_negative_button", hasShownGuide);
            usageDialog.setArguments(arguments);
            usageDialog.showSafely(this, "GrantUsageAccessDialogFragment");
        } else if (AccessPermissionHelper.isFloatWindowGranted(this)) {
            if (!ToolbarConfig.isToolbarEnabled(this)) {
                // Runs only when the toolbar is still disabled, so the toolbar is enabled, the
                // service class is set and the notice dialog is shown just once per enabled state.
                ToolbarManager.getInstance(this).enableToolbar();
                ServiceStarter.getInstance(this).serviceClass = ToolbarService.class;
                ToolbarStartedDialogFragment toolbarDialog = new ToolbarStartedDialogFragment();
                toolbarDialog.setCancelable(false);
                toolbarDialog.showSafely(this, "ToolbarStartedDialogFragment");
            }
        } else if (this.firstStart) {
            this.dismissDialogFragment("GrantFloatWindowDialogFragment");
            // Checks the permission again and looks for a dialog with the same tag, so a dialog
            // already present is never added twice.
            if (!AccessPermissionHelper.isFloatWindowGranted(this) && this.getSupportFragmentManager().findFragmentByTag("GrantFloatWindowDialogFragment") == null) {
                GrantFloatWindowDialogFragment floatWindowDialog = new GrantFloatWindowDialogFragment();
                floatWindowDialog.showSafely(this, "GrantFloatWindowDialogFragment");
            }

            // Cleared even when no dialog was shown, so this branch acts only on the first
            // qualifying start.
            this.firstStart = false;
        } else {
            qj_2 delayedTask = new qj_2(this, 2);
            // Later starts without the float window permission post this task one second ahead;
            // onDestroy removes it if the activity goes away first.
            this.handler.postDelayed(delayedTask, 1000L);
        }

    }

    /**
     * Tells the user that the toolbar has started; the activity makes it non-cancelable, so OK is
     * the only way out.
     */
    public static class ToolbarStartedDialogFragment extends ThinkDialogFragment.HostedDialogFragment<AppLockMainActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(this.getContext());
            builder.setTitle(R.string.dialog_title_toolbar_started_in_applock);
            builder.setMessage(R.string.dialog_content_toolbar_started_in_applock);
            builder.setPositiveButton(io.bidmachine.R.string.ok, new ToolbarStartedOkListener(this, 1), true);
            return builder.create();
        }
    }

    public static class GrantUsageAccessDialogFragment extends com.welvelix.common.ui.dialog.c_2.c_3<AppLockMainActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // Defaults to true if the argument is missing; the activity always sets it from the
            // stored guide flag.
            boolean showNegativeButton = this.getArguments().getBoolean("show_negative_button", true);
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(this.getContext());
            builder.setTitle(R.string.dialog_title_applock_grant_usage_access);
            builder.setMessage(R.string.dialog_msg_applock_grant_usage_access);
            builder.setPositiveButton(io.bidmachine.R.string.ok, (new DialogPositiveActionListener(this, DEFAULT_VALUE)), true);
            if (showNegativeButton) {
                builder.setNegativeButton(R.string.not_now, (new CloseUsageAccessDialogClickListener(this, 1)));
            }

            return builder.create();
        }

        @Override
        public final void onStart() {
            super.onStart();
            Context context = this.getContext();
            if (context != null) {
                // -2 is DialogInterface.BUTTON_NEGATIVE; its text is given the weaker icon color
                // so it stands back from OK.
                Button negativeButton = ((AlertDialog)this.getDialog()).getButton(-2);
                int color = ContextCompat.getColor(context, R.color.icon_weak);
                negativeButton.setTextColor(color);
            }

            // Stored when the dialog becomes visible, so the next time the activity builds this
            // dialog it includes "Not now"; a null preferences object or editor skips the write.
            SharedPreferences preferences = this.getContext().getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;
            if (preferences == null) {
                editor = null;
            } else {
                editor = preferences.edit();
            }

            if (editor != null) {
                editor.putBoolean("has_shown_usage_access_guide", true);
                editor.apply();
            }

        }
    }

    /**
     * Builds a custom-view dialog asking for the float window permission, with a close icon, a
     * "Not now" button and a continue button, each wired to its own listener.
     */
    public static class GrantFloatWindowDialogFragment extends ThinkDialogFragment.HostedDialogFragment<AppLockMainActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            View view = View.inflate(this.getContext(), R.layout.dialog_common_tip, null);
            view.findViewById(io.bidmachine.R.id.iv_close).setOnClickListener(new FragmentRefreshClickListener(this));
            ((ImageView)view.findViewById(R.id.iv_tip)).setImageResource(R.drawable.img_attention_permission);
            ((ImageView)view.findViewById(R.id.iv_top_bg)).setImageDrawable(new ColorDrawable(ContextCompat.getColor(this.getContext(), R.color.attention_yellow)));
            ((TextView)view.findViewById(R.id.tv_desc)).setText(R.string.dialog_msg_applock_grant_permission);
            Button negativeButton = view.findViewById(R.id.btn_negative);
            negativeButton.setText(R.string.not_now);
            negativeButton.setOnClickListener(new ViewClickListener(this, 1));
            Button positiveButton = view.findViewById(R.id.btn_positive);
            positiveButton.setText(R.string.th_continue);
            positiveButton.setOnClickListener(new MultiActionClickListener(this, DEFAULT_VALUE));
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(this.getContext());
            // 8 is the value of View.GONE, so the builder's header is hidden and only the custom
            // view shows.
            builder.headerVisibility = 8;
            builder.customView = view;
            return builder.create();
        }
    }
}
