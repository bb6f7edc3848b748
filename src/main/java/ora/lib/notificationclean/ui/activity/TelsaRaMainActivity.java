/*
 * Home screen of the notification cleaner, bound to NotificationCleanMainPresenter, which drives
 * it through showJunkNotifications and startCleanAnimation. onCreate preloads ads, wires the
 * enable, grant and clean-all buttons and a swipe-to-delete list, and sends first-time users to
 * the guide. State lives in the notification_clean preferences and in two fields: isCleaning
 * blocks back presses and list updates, and hasJunkNotifications decides whether leaving shows an
 * interstitial. openNotification replays a stored PendingIntent or the app's launch intent;
 * notificationId -1 marks the tip item.
 */
package ora.lib.notificationclean.ui.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.telsara.handler.ActionClickListener;
import app.telsara.handler.ActivitySupplier;
import app.telsara.handler.JunkInfoClickListener;
import app.telsara.handler.JunkInfoDeleteClickListener;
import app.telsara.handler.MainClickListener;
import app.telsara.handler.ShowMainRunnable;
import app.ui.listener4.ClickDispatcher;

import bundle.BundleHelper;

import com.applovin.impl.ShowVirusResultOrPlayCleanAnimationTask;
import com.applovin.impl.CloseSoldOutOrEnableCleanerClickListener;
import com.applovin.impl.DismissSyncDialogOrRefreshToolbarTask;
import com.bumptech.glide.Glide;
import com.ironsource.sh_2;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import common.AsyncTaskRunner;
import utils.DateUtils2;

import androidx.core.view.ViewCompat;

import logging.Logger;

import io.bidmachine.R;
import io.bidmachine.ads.networks.gam.SystemBarsPaddingOrOpenDownloadsListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.WeakHashMap;

import graffiti.GraffitiFinishListener;
import format.NumberFormatter;

import model.AdPlacementHelper;
import model.CompressResultInfo;

import notificationcore.NotificationConfigManager;
import notificationcore.NotificationUtils;

import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.main.ui.view.TaskCompleteAnimView;
import ora.lib.notificationclean.model.JunkNotificationInfo;
import ora.lib.notificationclean.ui.presenter.NotificationCleanMainPresenter;
import ora.lib.notificationclean.ui.view.GraffitiView;

import support.AccessPermissionHelper;

import titlebar.SettingsClickListener;
import titlebar.TitleBarBackListener;

import adapter.JunkNotificationAdapter;
import adapter.JunkSwipeCallback;

import ui.scroller.FastScrollerUtils;

import sheet.BaseSheetFragment;

import ads.ActivityCallbacks;

import contract.CleanMainPresenter;
import contract.CleanMainView;

import activityresult.ActivityResultListener;
import ads.AdManager;

import adtype.AdType;

import mvp.PresenterBinding;

/**
 * This page display notification manager home screen to user.
 */
@PresenterBinding(NotificationCleanMainPresenter.class)
public class TelsaRaMainActivity extends PerformCleanActivity<CleanMainPresenter> implements CleanMainView, ActivityResultListener {
    public static final Logger LOG8 = new Logger("TelsaRaMainActivity");
    public TitleBar titleBar;
    public JunkNotificationAdapter junkAdapter;
    public View dataView;
    public View emptyView;
    public View enableView;
    public View grantUsageView;
    public ViewGroup cleanResultContainer;
    public GraffitiView graffitiView;
    public TextView cleanResultText;
    public TaskCompleteAnimView taskCompleteAnimView;
    /**
     * Set to true the first time a non-empty list is shown and not cleared anywhere in this class,
     * so once any junk was listed finish shows the interstitial for the rest of the activity's
     * life.
     */
    public boolean hasJunkNotifications;

    public final Handler handler4 = new Handler(Looper.getMainLooper());
    public final AdPlacementHelper nativeAdHelper = new AdPlacementHelper("N_TR_TelsaRa");

    /**
     * Set by startCleanAnimation; while true the back press is swallowed and showJunkNotifications
     * returns without touching the views.
     */
    public boolean isCleaning = false;
    public ImageView okImageView;
    public CompressResultInfo compressResultInfo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(storage.manager.ora.R.layout.activity_notification_clean_main);

        // Preloads the placements used later: I_NotificationCleaner in finish, the two TelsaRa
        // interstitials returned by getBackAdPlacement and getResultAdPlacement, and the native
        // placement held by nativeAdHelper.
        AdManager.getInstance().preload(AdType.Interstitial, "I_NotificationCleaner");
        AdManager.getInstance().preload(AdType.Interstitial, "I_TRA_TelsaRa");
        AdManager.getInstance().preload(AdType.Interstitial, "I_TRB_TelsaRa");
        AdManager.getInstance().preload(AdType.Native, "N_TR_TelsaRa");
        // Title
        titleBar = findViewById(R.id.title_bar);
        // This first title bar has only the title and back listener; setupTitleBar rebuilds it
        // with a settings button on each onStart that has notification access.
        TitleBar.Configure buildConfigure = titleBar.getConfigure();
        buildConfigure.d(storage.manager.ora.R.string.title_notification_clean);
        buildConfigure.f(new TitleBarBackListener(this, 1));
        buildConfigure.a();

        dataView = findViewById(storage.manager.ora.R.id.v_data);
        emptyView = findViewById(storage.manager.ora.R.id.v_empty);
        enableView = findViewById(storage.manager.ora.R.id.rl_enable_view);
        // Setup button at enable view.
        View enableButton = findViewById(storage.manager.ora.R.id.btn_enable);
        enableButton.setOnClickListener(new CloseSoldOutOrEnableCleanerClickListener(this, 2));


        grantUsageView = findViewById(storage.manager.ora.R.id.v_grant_usage);
        grantUsageView.findViewById(storage.manager.ora.R.id.btn_grant).setOnClickListener(new ClickDispatcher(this, 1));


        RecyclerView junkRecyclerView = findViewById(storage.manager.ora.R.id.rv_junk_notifications);
        // Declares that adapter changes do not change the RecyclerView's own size, so it need not
        // re-measure itself for them.
        junkRecyclerView.setHasFixedSize(true);
        junkRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        junkAdapter = new JunkNotificationAdapter(this);
        // itemListener is a field initializer and is therefore already set when onCreate runs;
        // item clicks open the detail sheet through it.
        junkAdapter.listener = itemListener;
        junkRecyclerView.setAdapter(junkAdapter);

        FastScrollerUtils.attachFastScroller(junkRecyclerView, false, null);

        // Add swipe to delete operation.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new JunkSwipeCallback(junkAdapter));
        itemTouchHelper.attachToRecyclerView(junkRecyclerView);

        findViewById(storage.manager.ora.R.id.btn_clean_all)
                .setOnClickListener(new MainClickListener(this, 0));

        cleanResultContainer = findViewById(storage.manager.ora.R.id.v_clean_result);
        graffitiView = findViewById(storage.manager.ora.R.id.graffiti_view);
        cleanResultText = findViewById(storage.manager.ora.R.id.tv_clean_result);
        taskCompleteAnimView = findViewById(storage.manager.ora.R.id.task_complete_anim_view);
        okImageView = findViewById(storage.manager.ora.R.id.iv_ok);

        // Back press is ignored while cleaning is running.
        final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                if (isCleaning) {
                    return;
                }

                TelsaRaMainActivity.this.finish();
            }
        };
        // Registering with this activity as owner ties the callback to the activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);


        /**
         * Show guide page when user enters at the first time. This screen will display only once.
         */
        SharedPreferences sharedPreferences = NotificationConfigManager.getInstance(this).context
                .getSharedPreferences("notification_clean", MODE_PRIVATE);
        // A missing preference file or unset flag sends the user to the guide and ends this
        // screen. Here finish finds hasJunkNotifications still false and calls finishPage without
        // an ad. onCreate does not return, so the remind_open_success check below still runs.
        if (sharedPreferences == null || !sharedPreferences.getBoolean("notification_clean_show_guide", false)) {
            startActivity(new Intent(this,
                    TelsaRaGuideActivity.class));
            finish();
        }

        Intent startIntent = getIntent();
        // remind_open_success turns on the show_open_success_in_list flag, which
        // showJunkNotifications later reads to show the tip item in the list.
        if (startIntent != null && startIntent.getBooleanExtra("remind_open_success", false)) {
            SharedPreferences openSuccessPreferences = getSharedPreferences("notification_clean", MODE_PRIVATE);
            SharedPreferences.Editor editor = openSuccessPreferences == null ? null : openSuccessPreferences.edit();
            if (editor != null) {
                editor.putBoolean("show_open_success_in_list", true);
                editor.apply();
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same flag handling as in onCreate, for an intent delivered to an instance that already
        // exists.
        if (intent != null && intent.getBooleanExtra("remind_open_success", false)) {
            SharedPreferences sharedPreferences = getSharedPreferences("notification_clean", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean("show_open_success_in_list", true);
                editor.apply();
            }
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View rootView = findViewById(storage.manager.ora.R.id.main);
        SystemBarsPaddingOrOpenDownloadsListener invokeMethod = new SystemBarsPaddingOrOpenDownloadsListener(this);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, invokeMethod);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Without notification access only the grant view is shown and the settings button is not
        // added. The check repeats on every onStart, so returning after granting access updates the
        // screen.
        if (!AccessPermissionHelper.hasPermission(this)) {
            grantUsageView.setVisibility(View.VISIBLE);
            return;
        }

        setupTitleBar();
        grantUsageView.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 101, a non-cancelable please-wait dialog is shown under tag dialog_tag_nc.
        // Then four helper objects bound to this activity are handed to AsyncTaskRunner and
        // started.
        if (requestCode == 101) {
            Context context = getApplicationContext();
            ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
            parameter.message = getResources().getString(R.string.please_wait);
            parameter.cancelable = false;
            parameter.id = UUID.randomUUID().toString();
            ProgressDialogFragment mProgressDialog = new ProgressDialogFragment();
            BundleHelper.putParcelableArgument("parameter", parameter, mProgressDialog);
            mProgressDialog.listener = null;
            mProgressDialog.show(this, "dialog_tag_nc");

            ActivitySupplier _synDelete = new ActivitySupplier(this);
            ShowMainRunnable _refreshInfo = new ShowMainRunnable(this);
            sh_2 _start = new sh_2(this, 2);
            DismissSyncDialogOrRefreshToolbarTask _end = new DismissSyncDialogOrRefreshToolbarTask(this, 3);

            AsyncTaskRunner _execute = new AsyncTaskRunner(_synDelete, _refreshInfo, _end, _start);
            _execute.start();
        }
    }

    @Override
    public final String getBackAdPlacement() {
        // Matches the I_TRA_TelsaRa interstitial preloaded in onCreate.
        return "I_TRA_TelsaRa";
    }

    @Override
    public final String getResultAdPlacement() {
        // Matches the I_TRB_TelsaRa interstitial preloaded in onCreate.
        return "I_TRB_TelsaRa";
    }

    @Override
    public final void onResumeAction() {
        // Shows the result fragment in the main container, passing compressResultInfo, the native
        // ad helper and the ok image view along with the fixed value 500.
        showCleanFragment(4, storage.manager.ora.R.id.main, compressResultInfo, nativeAdHelper, okImageView, 500);
    }

    /**
     * Each tap opens a detail sheet, with the info stored as a Parcelable under notification_info,
     * the same key NotificationDetailFragment reads back, so both strings must stay in step.
     */
    public final JunkNotificationAdapter.Listener itemListener = new JunkNotificationAdapter.Listener() {
        @Override
        public void onItemClicked(JunkNotificationInfo info) {
            NotificationDetailFragment fragment = new NotificationDetailFragment();
            Bundle args = new Bundle();
            args.putParcelable("notification_info", info);
            fragment.setArguments(args);
            fragment.showDialog(TelsaRaMainActivity.this, "NotificationDetailFragment");
        }
    };

    /**
     * Show notification manager home content.
     */
    @Override
    public final void showJunkNotifications(ArrayList<JunkNotificationInfo> junkNotifications) {
        // While the clean animation runs, presenter updates are dropped so the list cannot
        // reappear over it.
        if (isCleaning) {
            return;
        }

        // With the cleaner disabled, only the enable view remains; the adapter is emptied and the
        // tip hidden so no earlier items stay bound.
        if (!NotificationUtils.isEnabled(NotificationConfigManager.getInstance(this).context)) {
            enableView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            dataView.setVisibility(View.GONE);

            junkAdapter.junkNotifications = null;
            junkAdapter.notifyDataSetChanged();
            junkAdapter.setShowOpenSuccess(false);
            return;
        }

        LOG8.debug("==> showJunkNotifications, size: " + junkNotifications.size());
        SharedPreferences sharedPreferences = getSharedPreferences("notification_clean", MODE_PRIVATE);
        // The tip flag can only switch the tip on here; it is switched off in openNotification or
        // in the disabled branch above.
        boolean showOpenSuccessInList = sharedPreferences != null
                && sharedPreferences.getBoolean("show_open_success_in_list", false);
        if (showOpenSuccessInList) {
            junkAdapter.setShowOpenSuccess(true);
        }
        // The adapter now holds the same list object that was passed in, not a copy.
        junkAdapter.junkNotifications = junkNotifications;
        junkAdapter.notifyDataSetChanged();

        enableView.setVisibility(View.GONE);

        // Exactly one of the empty and data views is visible; for example, an empty list shows
        // emptyView and leaves hasJunkNotifications unchanged.
        boolean empty = junkNotifications.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        dataView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            hasJunkNotifications = true;
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void startCleanAnimation() {
        // isCleaning is set first so back presses and presenter updates are ignored from now on.
        // The listener set below is already in place when the posted task runs, because post
        // defers it to a later main-thread message.
        isCleaning = true;
        graffitiView.setVisibility(View.VISIBLE);
        graffitiView.post(new ShowVirusResultOrPlayCleanAnimationTask(graffitiView, 4));
        graffitiView.setListener(new GraffitiFinishListener(this));
    }

    // This will show ad then finish this page.
    @Override
    public final void finish() {
        // If no junk was ever listed, the page closes without an ad; otherwise both callback paths
        // of the interstitial end in finishPage.
        if (!hasJunkNotifications) {
            finishPage();
            return;
        }

        ActivityCallbacks.showInterstitialAd(this, "I_NotificationCleaner", new ActivityCallbacks.Callback() {
            @Override
            public final void onComplete() {
                TelsaRaMainActivity.this.finishPage();
            }

            @Override
            public final void onActivityComplete(Activity activity) {
                TelsaRaMainActivity.this.finishPage();
            }
        });
    }

    // This will open notification junk intent from junk list.
    public final void openNotification(JunkNotificationInfo info) {
        // notificationId -1 marks the open-success tip item, which the detail sheet also treats
        // specially; any other id is a real captured notification.
        if (info.notificationId != -1) {
            presenterDelegate.getPresenter().onJunkNotificationOpened(info);

            NotificationConfigManager configManager = NotificationConfigManager.getInstance(this);

            String key = info.packageName + "://notificationId:" + info.notificationId;
            HashMap pendingIntentMap = configManager.pendingIntentMap;
            PendingIntent pendingIntent = (PendingIntent) pendingIntentMap.get(key);
            // The entry is removed whether or not it is sent, so each stored PendingIntent is used
            // at most once from here.
            pendingIntentMap.remove(key);
            // The stored intent is replayed only on SDK 33 or lower. On newer versions, when none
            // is stored, or when sending it is cancelled, the app's launch intent is used instead.
            if (pendingIntent != null && Build.VERSION.SDK_INT <= 33) {
                try {
                    pendingIntent.send();
                    LOG8.debug("PendingIntent sent");
                    // Returning here skips the launch-intent fallback.
                    return;
                } catch (PendingIntent.CanceledException e) {
                    LOG8.error("PendingIntent can NOT be sent, notificationId: " + info.notificationId, e);
                }
            }

            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(info.packageName);
            // getLaunchIntentForPackage returns null for a package with no launcher activity, in
            // which case nothing is opened.
            if (launchIntent != null) {
                LOG8.debug("LauncherIntent startScanning");
                startActivity(launchIntent);
            }
        } else {
            // Open-success tip item: stop showing it in the list.
            SharedPreferences sharedPreferences = getSharedPreferences("notification_clean", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean("show_open_success_in_list", false);
                editor.apply();
            }
            // Removes the tip from the list now; the cleared preference keeps
            // showJunkNotifications from turning it back on until remind_open_success arrives
            // again.
            junkAdapter.setShowOpenSuccess(false);
        }
    }

    /**
     * Rebuilds the title bar with a settings button. A fresh list replaces titleBar.titleButtons each time,
     * so calling this on every onStart does not stack buttons.
     */
    public final void setupTitleBar() {

        ArrayList<TitleBar.TitleButton> showSubtitleButtonConfigure = new ArrayList<>();
        TitleBar.TitleButton configure = new TitleBar.TitleButton();
        configure.icon = new TitleBar.ButtonIcon(storage.manager.ora.R.drawable.ic_vector_notification_clean_setting);
        configure.text = new TitleBar.ButtonText(R.string.settings);
        configure.clickListener = new io.bidmachine.ads.networks.gam_dynamic.c_2(this);
        showSubtitleButtonConfigure.add(configure);
        TitleBar.Configure buildConfigure = titleBar.getConfigure();
        buildConfigure.d(storage.manager.ora.R.string.title_notification_clean);
        buildConfigure.f(new SettingsClickListener(this, 1));
        titleBar.titleButtons = showSubtitleButtonConfigure;
        buildConfigure.a();
    }

    /**
     * Bottom sheet showing the details of a junk notification.
     */
    public static class NotificationDetailFragment extends BaseSheetFragment<TelsaRaMainActivity> {

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(storage.manager.ora.R.layout.sheet_notification_clean_detail, container, false);

            // Reads the info under the key itemListener stored it with.
            JunkNotificationInfo info = getArguments().getParcelable("notification_info");
            ImageView iconImageView = view.findViewById(R.id.iv_app_icon);
            TextView appNameTextView = view.findViewById(R.id.tv_app_name);
            TextView timeTextView = view.findViewById(storage.manager.ora.R.id.tv_time);
            TextView titleTextView = view.findViewById(storage.manager.ora.R.id.tv_title);
            TextView contentTextView = view.findViewById(storage.manager.ora.R.id.tv_content);

            appNameTextView.setText(DateUtils2.getAppName(appNameTextView.getContext(), info.packageName));
            titleTextView.setText(info.title);

            // Null or empty content hides the content line and clears any previous text.
            if (TextUtils.isEmpty(info.content)) {
                contentTextView.setVisibility(View.GONE);
                contentTextView.setText(null);
            } else {
                contentTextView.setVisibility(View.VISIBLE);
                contentTextView.setText(info.content);
            }

            timeTextView.setText(NumberFormatter.formatTime(timeTextView.getContext(), info.time));

            // The tip item gets a fixed icon, no delete button, and an OK button bound to
            // JunkInfoClickListener.
            if (info.notificationId == -1) {
                Glide.with(iconImageView.getContext())
                        .load(storage.manager.ora.R.drawable.ic_vector_notification_clean_blue)
                        .into(iconImageView);

                view.findViewById(storage.manager.ora.R.id.btn_delete).setVisibility(View.GONE);

                Button openButton = view.findViewById(storage.manager.ora.R.id.btn_open);
                openButton.setText(R.string.ok);
                openButton.setOnClickListener(new JunkInfoClickListener(this, info));
            } else {
                // The info object itself is the Glide model; its digest is built from the package
                // name only, so all notifications of one app share one icon cache entry.
                Glide.with(iconImageView.getContext())
                        .load(info)
                        .into(iconImageView);

                // Real notifications keep both the delete and open buttons, each listener given
                // the info being shown.
                view.findViewById(storage.manager.ora.R.id.btn_delete).setOnClickListener(new ActionClickListener(this, info, 0));
                view.findViewById(storage.manager.ora.R.id.btn_open).setOnClickListener(new JunkInfoDeleteClickListener(this, info));
            }

            return view;
        }
    }
}
