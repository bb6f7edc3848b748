/*
 * Runs the launch screen. It works out from the intent whether the launch came from an ace link, a
 * feature action, an alias component or a push message, then waits for remote config. Once config
 * is ready it runs consent and ad setup a single time, then either starts an app-open ad attempt
 * behind a timed progress bar or waits briefly and moves on. onResume starts the flow at once when
 * config is ready, and otherwise registers a listener that onPause removes. The no-ad paths leave
 * through jumpToMainActivity or afterShowAppOpenAd, which open the main screen or the one-time
 * init screen.
 */
package ora.lib.main.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import adconfig.AdConfig;

import ads.AdManager;

import adtype.AdType;

import analytics.Analytics;

import appinfo.AppStoreHelper;

import app.listener2.AppOpenAdCountDownTimer;

import com.google.firebase.perf.metrics.Trace;

import app.core.RemoteConfig;

import consent.ConsentManager;

import debug.DebugConfig;

import appinit.AppInitConfig;

import io.bidmachine.LandingConsentListener;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import logging.Logger;

import ora.clean.ui.activity.MainActivity;
import ora.lib.application.ApplicationDelegateManager;
import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.main.ui.view.LandingProgressBar;

import perf.PerformanceTracker;

import presenter.PhotoCompressSelectPresenter;

import apphelper.CleanRecordHelper;

import storage.manager.ora.R;

public class LandingActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {

    public static final Logger LOG = new Logger("LandingActivity");
    /**
     * Main-thread handler; onDestroy clears everything posted to it, which drops the pending
     * delayed exit.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created only when an ad attempt starts, so it can still be null in onDestroy.
     */
    public AppOpenAdCountDownTimer countDownTimer;

    public LandingProgressBar progressBar;
    /**
     * Latest launch intent: set from getIntent in onCreate, replaced in onNewIntent, and read by
     * updateJumpState and the jump to the main screen.
     */
    public Intent intent;

    /**
     * Guards the one-time consent and ad initialisation in startAdsFlow; later calls go straight
     * to tryToShowAppOpenAd.
     */
    public boolean umpStarted = false;
    /**
     * Set when an ad attempt starts, so repeated calls, such as one from each onResume, do not
     * start a second timer or trace.
     */
    public volatile boolean isAdShowing = false;
    /**
     * When true, tryToShowAppOpenAd skips the ad and takes the no-ad path.
     */
    public volatile boolean adShown = false;
    public String adEntryPoint;

    /**
     * Exit step run by the delayed runnable in tryToShowAppOpenAd. It picks the destination by
     * isJumpActivity and then finishes, returning early when the activity is already finishing so
     * nothing is launched from a screen on its way out.
     */
    public static void afterShowAppOpenAd(LandingActivity activity) {
        LOG.debug("==> afterShowAppOpenAd");
        if (activity.isFinishing()) {
            return;
        }
        if (activity.isJumpActivity) {
            Intent intent = activity.intent;
            activity.jumpToMainActivity(intent);
        } else {
            activity.jumpToNextScreen();
        }
        activity.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        progressBar = findViewById(R.id.pb_loading);
        // The field must be set before updateJumpState, because that method reads the field's
        // flags.
        intent = getIntent();
        updateJumpState(intent);
        LOG.debug("check jump onCreate, isJumpActivity: " + isJumpActivity);
        int launchInstallTimes = CleanRecordHelper.getLaunchTimes(this);
        // Example: a launch count of 0 gives O_FirstOpen and any other count gives O_AppStart. The
        // same name is used for prepare and shouldShowAd.
        adEntryPoint = (launchInstallTimes == 0) ? "O_FirstOpen"
                : "O_AppStart";
        // Preparation starts as soon as the screen is created, ahead of the consent and ad init in
        // startAdsFlow.
        AdManager.getInstance().prepare(AdType.AppOpen, adEntryPoint);
        // The no-op callback swallows back presses while this activity is started.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(true));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The stored intent is replaced before the flags are recomputed, so the history check and
        // later jumps both see the new launch.
        this.intent = intent;
        updateJumpState(intent);
        LOG.debug("check jump onNewIntent, isJumpActivity: " + isJumpActivity);
    }

    /**
     * Starts the flow when config becomes ready after onResume registered this listener; refresh
     * events are ignored.
     */
    public final RemoteConfig.Listener remoteConfigListener =
            new RemoteConfig.Listener() {
                @Override
                public void onRemoteConfigRefreshed() {

                }

                @Override
                public void onRemoteConfigReady() {
                    LOG.debug("==> onRemoteConfigReady");
                    startAdsFlow();
                }
            };

    @Override
    public final void onPause() {
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        // The listener is removed under the list's lock so no ready event starts the flow while
        // the screen is paused. onResume registers it again if config is still not ready.
        synchronized (remoteConfig.listeners) {
            remoteConfig.listeners.remove(remoteConfigListener);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, which is why startAdsFlow and tryToShowAppOpenAd both guard
        // against repeats.
        if (RemoteConfig.getInstance().ready) {
            LOG.debug("Remote config is already ready");
            startAdsFlow();
            return;
        }
        RemoteConfig.getInstance().addListener(remoteConfigListener);
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending runnable, including the delayed afterShowAppOpenAd.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public boolean isJumpActivity;
    public boolean isAceLaunch;

    /**
     * Sets isAceLaunch and isJumpActivity. The history check reads the intent field, not the
     * parameter, so callers assign the field first.
     */
    public final void updateJumpState(Intent intent) {
        // A launch reopened from recents counts as a plain launch, whatever the intent carries.
        if ((this.intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            isAceLaunch = false;
            isJumpActivity = false;
        } else {
            Uri data = intent != null ? intent.getData() : null;
            // Example: a host of OPEN.APP.ACE matches because case is ignored. A null intent or
            // null data gives false.
            isAceLaunch = data != null && "open.app.ace".equalsIgnoreCase(data.getHost());
            // Any one of these makes it a jump: an ace link, the jump_feature action, a component
            // whose short class name starts with ora.lib.alias, or a non-empty google.message_id
            // extra.
            isJumpActivity = isAceLaunch
                    || (intent != null && "jump_feature".equals(intent.getAction()))
                    || (intent != null && intent.getComponent() != null
                    && intent.getComponent().getShortClassName().startsWith("ora.lib.alias"))
                    || (intent != null && !TextUtils.isEmpty(intent.getStringExtra("google.message_id")));
        }
    }

    public final void tryToShowAppOpenAd() {
        // Three gates must pass, in order. First, no ad has been shown and the remote switch is on
        // (default true). Second, there was a prior launch or the first-open switch is on (default
        // true). Third, shouldShowAd approves this entry point. Any failure falls through to the
        // no-ad path.
        if (!adShown && RemoteConfig.getInstance().getBoolean("ads", "IsAppOpenAdEnabled", true)) {
            SharedPreferences sharedPreferences = getSharedPreferences("main", MODE_PRIVATE);
            boolean launchTimes = (sharedPreferences != null
                    && sharedPreferences.getInt("launch_times", 0) > 0);
            if (launchTimes || RemoteConfig.getInstance().getBoolean("ads",
                    "ShowAppOpenForFirstOpen", true)) {
                if (AdManager.getInstance().shouldShowAd(
                        AdType.AppOpen, adEntryPoint)) {
                    // The bar is shown before the isAdShowing check, so a repeat call leaves it
                    // visible and returns without starting a new timer.
                    progressBar.setVisibility(View.VISIBLE);
                    if (isAdShowing) {
                        return;
                    }
                    isAdShowing = true;
                    LOG.debug("==> tryToShowAppOpenAd");
                    PerformanceTracker firebasePerfHelper =
                            PerformanceTracker.getInstance();
                    SharedPreferences sharedPreferences1 =
                            getSharedPreferences("main", MODE_PRIVATE);
                    // Missing preferences or a launch count of 0 give LoadAppOpenOfFirstOpen;
                    // otherwise the name is LoadAppOpenOfColdStart.
                    String name =
                            (sharedPreferences1 == null
                                    || sharedPreferences1.getInt("launch_times", 0) == 0)
                                    ? "LoadAppOpenOfFirstOpen"
                                    : "LoadAppOpenOfColdStart";
                    Trace trace = Trace.create(name);
                    // Time budget in milliseconds: an ace launch reads
                    // LoadAppOpenAdDurationOfAce_V2 with a 10000 default, and other launches read
                    // LoadAppOpenAdDurationOfColdStart with an 8000 default.
                    long timeout =
                            isAceLaunch
                                    ? RemoteConfig.getInstance().getLong(
                                    10 * 1000L, "ads", "LoadAppOpenAdDurationOfAce_V2")
                                    : RemoteConfig.getInstance().getLong(
                                    8 * 1000L, "ads", "LoadAppOpenAdDurationOfColdStart");
                    // The bar only climbs to 80 over the whole budget, for example to 80 over 8000
                    // ms by default.
                    progressBar.animateProgress(80, timeout, null);
                    // The timer receives the timeout for both duration arguments, together with
                    // the trace, which is started just before the timer.
                    countDownTimer = new AppOpenAdCountDownTimer(this, timeout, timeout, trace);
                    trace.start();
                    countDownTimer.start();
                    return;
                }
            }
        }
        LOG.debug("No need to show ad");
        // With no ad, a jump launch leaves at once. A plain launch fills the bar to 100 over 2000
        // ms and exits through afterShowAppOpenAd after the same 2000 ms.
        if (isJumpActivity) {
            jumpToMainActivity(intent);
            finish();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            int progress = 100;
            int delayTime = 2000;
            progressBar.animateProgress(progress, delayTime, null);
            handler.postDelayed(() -> LandingActivity.afterShowAppOpenAd(this), delayTime);
        }
    }

    /**
     * Copies the action, the data and the original component from the launch intent. All extras
     * travel as one nested bundle under original_extra, and from_ui, to_feature and params are
     * also copied to the top level when present. CLEAR_TOP brings an existing main screen in the
     * task forward and closes any screens above it.
     */
    public final void jumpToMainActivity(Intent intent) {
        Intent intent1 = new Intent(this, MainActivity.class);
        intent1.setAction(intent.getAction());
        intent1.setData(intent.getData());
        intent1.putExtra("originalComponent", intent.getComponent());
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = intent.getExtras();
        intent1.putExtra("original_extra", bundle);
        Logger bundleLog = AppStoreHelper.LOG;
        if (bundle == null) {
            bundleLog.debug("bundle is null");
        } else {
            bundleLog.debug("print bundle");
            // Values are read with getString, so extras that are not strings are logged as null.
            for (String key : bundle.keySet()) {
                bundleLog.debug(key + ": " + bundle.getString(key));
            }
        }
        String fromUi = intent.getStringExtra("from_ui");
        if (!TextUtils.isEmpty(fromUi)) {
            intent1.putExtra("from_ui", fromUi);
        }
        String isToFeature = intent.getStringExtra("to_feature");
        if (!TextUtils.isEmpty(isToFeature)) {
            intent1.putExtra("to_feature", isToFeature);
        }
        Bundle intentBundle = intent.getBundleExtra("params");
        if (intentBundle != null) {
            intent1.putExtra("params", intentBundle);
        }
        startActivity(intent1);
    }

    public final void startAdsFlow() {
        // The first call does the one-time setup, and each later call only retries the ad.
        if (umpStarted) {
            tryToShowAppOpenAd();
        } else {
            umpStarted = true;
            // Consent is skipped only when both UMP and debug mode are off. In that case analytics
            // start, ads initialise and load, and the ad is tried right away.
            if (!AdConfig.isUmpEnabled(this)
                    && !DebugConfig.isDebugEnabled(this)) {
                LOG.debug("Ads ump is disabled, start loading directly");

                Analytics.getInstance().start();
                AdManager.getInstance().init(this);
                AdManager.getInstance().loadAds();
                tryToShowAppOpenAd();
            } else {
                // Test IDs come from the UmpTest string array. A missing array leaves the set
                // null, and then no device matches below.
                Set<String> testIds = null;
                final String[] array = RemoteConfig.getInstance().getStringArray(
                        RemoteConfig.getInstance().getKey("ads",
                                "UmpTest"), null);
                if (array != null) {
                    testIds = new HashSet<>(Arrays.asList(array));
                }
                // This switch (default true) is stored in th_ump_config before consent handling
                // starts.
                final boolean useLastConsentStatus =
                        RemoteConfig.getInstance().getBoolean(
                                "ads", "UseLastConsentStatus", true);
                SharedPreferences sharedPreferences =
                        getSharedPreferences("th_ump_config", MODE_PRIVATE);
                SharedPreferences.Editor edit =
                        (sharedPreferences == null) ? null : sharedPreferences.edit();
                if (edit != null) {
                    edit.putBoolean("use_last_consent_status_enabled", useLastConsentStatus);
                    edit.apply();
                }
                // Consent debug is on in debug mode, or when this device's android_id appears in
                // the test IDs.
                ConsentManager.debugEnabled =
                        DebugConfig.isDebugEnabled(this)
                                || (testIds != null
                                && testIds.contains(Settings.Secure.getString(getContentResolver(), "android_id")));
                // What follows consent is left to the listener, which holds this activity.
                ConsentManager.handleUmp(this, new LandingConsentListener(this));
            }
        }
    }

    /**
     * Reads the main preferences. The init screen appears only when should_show_init_engine is
     * still true (its default) and launch_times is 0. Example: a first launch with nothing stored
     * goes to InitEngineActivity and clears the flag, and later launches go to MainActivity.
     */
    public final void jumpToNextScreen() {
        SharedPreferences sharedPreferences = getSharedPreferences("main", MODE_PRIVATE);
        boolean showInitEngineScreen = sharedPreferences == null || sharedPreferences.getBoolean("should_show_init_engine", true);
        SharedPreferences sharedPreferences_getInt = getSharedPreferences("main", MODE_PRIVATE);
        int launchTimes = sharedPreferences_getInt == null ? 0 : sharedPreferences_getInt.getInt("launch_times", 0);
        if (!showInitEngineScreen || launchTimes != 0) {
            AppInitConfig config = ApplicationDelegateManager.instance.config;
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            Intent intent = new Intent(this, InitEngineActivity.class);
            startActivity(intent);
            // Clearing the flag makes the init screen a one-time step; is_agreement_agreed is also
            // set to true here.
            SharedPreferences sharedPreferences1 = getSharedPreferences("main", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences1 == null ? null : sharedPreferences1.edit();
            if (editor != null) {
                editor.putBoolean("should_show_init_engine", false);
                editor.apply();
            }
            SharedPreferences sharedPreferences2 = getSharedPreferences("main", MODE_PRIVATE);
            SharedPreferences.Editor editor2 = sharedPreferences2 == null ? null : sharedPreferences2.edit();
            if (editor2 == null) {
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            } else {
                editor2.putBoolean(
                        "is_agreement_agreed", true);
                editor2.apply();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }
    }
}
