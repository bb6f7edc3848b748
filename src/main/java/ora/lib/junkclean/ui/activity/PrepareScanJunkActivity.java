/*
 * Shows the pre-scan animation screen for junk cleaning and decides whether a scan is needed at
 * all. onCreate preloads the banner and interstitial ads and compares the last junk-clean and
 * cache-clean times with a remote-config interval. If both are recent, it jumps straight to the
 * result screen without cleaning. Otherwise it requests storage permission and shows the banner.
 * startScan hands work to the presenter. startJunkScan waits until the activity is resumed, then
 * shows the pre-scan interstitial with the found entry. onResume restarts the animations and, once
 * shouldOpenScanner is true, routes the presenter's entry to ScanJunkActivity and closes this
 * screen.
 */
package ora.lib.junkclean.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import activityresult.ActivityResultListener;
import ads.AdManager;

import adtype.AdType;

import androidx.core.content.ContextCompat;

import app.mireria.listener.PrepareScanAdCallback;

import app.listeners.FinishActivityClickListener;

import com.welvelix.common.ui.view.TitleBar;

import app.core.RemoteConfig;

import contract.IPrepareScanJunkPresenter;
import contract.IPrepareScanJunkView;

import app.jump.FeatureJumper;

import logging.Logger;

import model.JunkFinderEntry;

import mvp.PresenterBinding;

import ora.lib.common.ui.activity.BaseScanActivity;
import ora.lib.junkclean.ui.presenter.PrepareScanJunkPresenter;
import ora.lib.junkclean.ui.view.JunkProcessView;
import ora.lib.junkclean.ui.view.JunkScanningView;

import scan.JunkScanController;

import storage.manager.ora.R;

import utils.DateUtils2;
import router.RouteManager;

@PresenterBinding(PrepareScanJunkPresenter.class)
public class PrepareScanJunkActivity extends BaseScanActivity<IPrepareScanJunkPresenter> implements IPrepareScanJunkView,
        ActivityResultListener {

    public static final Logger LOGGER = new Logger("PrepareScanJunkActivity");

    /**
     * Tied to the main looper; everything queued on it is removed in onDestroy so nothing runs
     * after teardown.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public AdManager.BannerAd bannerAd;
    public RelativeLayout bannerAdContainer;
    public RelativeLayout bannerAdPlaceholder;
    public JunkScanningView junkScanningView;

    /**
     * Starts false, so a normal resume only restarts the animations; once set to true, the next
     * onResume opens the scanner.
     */
    public boolean shouldOpenScanner = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_prepare_scan_junk);

        AdManager.getInstance().preload(AdType.Banner, "B_JunkScanning");
        AdManager.getInstance().preload(AdType.Interstitial, "I_PreScanJunk");

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitleRes(R.string.title_cache_remove);
        configure.setOnBackClickListener(new FinishActivityClickListener(
                this, 2));
        configure.apply();

        junkScanningView = findViewById(R.id.scanning);

        bannerAdContainer = findViewById(R.id.v_banner_ad_container);
        bannerAdPlaceholder = findViewById(R.id.v_banner_ad_placeholder);

        // INVISIBLE keeps the container's layout space while the placeholder is removed entirely,
        // so no ad area is shown when the banner placement is off.
        if (!AdManager.getInstance().shouldShow(AdType.Banner, "B_JunkScanning")) {
            bannerAdContainer.setVisibility(View.INVISIBLE);
            bannerAdPlaceholder.setVisibility(View.GONE);
        }

        // Skip scanning when both junk and cache were cleaned within the interval,
        // unless always-optimize is enabled
        long currentTime = System.currentTimeMillis();
        // The interval is in milliseconds and defaults to 300000 (five minutes) when remote config
        // has no value.
        long adIntervalTime = RemoteConfig.getInstance().getLong(
                300000L, "app", "ScanJunkInEntryInterval");
        SharedPreferences mireRiaPreferences = getSharedPreferences(
                "junk_clean", Context.MODE_PRIVATE);
        // Missing preferences or a missing key give 0, so the time difference is huge and a scan
        // always follows.
        long lastMireRiaTime = mireRiaPreferences == null ? 0L
                : mireRiaPreferences.getLong("last_clean_junk_time", 0L);

        boolean noNeedToClean;
        // Example: junk cleaned 120000 ms ago (under 300000) but cache cleaned 600000 ms ago gives
        // false, so the scan runs; both under the interval is needed to skip.
        if (currentTime - lastMireRiaTime < adIntervalTime) {
            mireRiaPreferences = getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
            long lastCacheCleanTime = mireRiaPreferences == null ? 0L
                    : mireRiaPreferences.getLong("last_clean_cache_time", 0L);
            if (currentTime - lastCacheCleanTime < adIntervalTime) {
                SharedPreferences preferences = getSharedPreferences("main", Context.MODE_PRIVATE);
                if (preferences != null) {
                    // Always-optimize overrides the recent-clean shortcut, so the scan runs even
                    // right after a clean.
                    noNeedToClean = !preferences.getBoolean(
                            "always_optimize_enabled", false);

                } else  {
                    // Without the "main" preferences, always-optimize counts as off and the scan
                    // is skipped.
                    noNeedToClean = true;
                }
            } else {
                noNeedToClean = false;
            }
        } else {
            noNeedToClean = false;
        }
        // Returning here skips the permission request and banner, so bannerAd stays null;
        // onDestroy and onPause check for that.
        if (noNeedToClean) {
            CleanJunkActivity.startWithoutCleaning(this);
            finish();
            return;
        }

        requestStoragePermission();

        if (AdManager.getInstance().shouldShow(AdType.Banner, "B_JunkScanning")) {
            bannerAd = AdManager.getInstance().showBanner(this, bannerAdContainer,
                    "B_JunkScanning", new AdManager.BannerAdCallback() {
                        @Override
                        public final void onAdShowed() {
                            // The placeholder is hidden only after the ad really shows, so a
                            // failed load leaves it in view.
                            bannerAdPlaceholder.setVisibility(View.GONE);
                            bannerAdContainer.setBackgroundColor(
                                    ContextCompat.getColor(
                                            PrepareScanJunkActivity.this, R.color.banner_ad_placeholder_bg));
                        }
                    });
        }
    }

    @Override
    public final void onDestroy() {
        // Passing null removes every pending callback and message, not just one token.
        handler.removeCallbacksAndMessages(null);

        if (bannerAd != null) {
            bannerAd.destroy();
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The night or day Lottie assets are chosen on each resume, so a theme change made while
        // paused is applied.
        if (DateUtils2.isNightMode(junkScanningView.getContext())) {
            junkScanningView.animationView.setImageAssetsFolder("lottie/junk_clean/scan_night/images");
            junkScanningView.animationView.setAnimation("lottie/junk_clean/scan_night/data.json");
        } else {
            junkScanningView.animationView.setImageAssetsFolder("lottie/junk_clean/scan/images");
            junkScanningView.animationView.setAnimation("lottie/junk_clean/scan/data.json");
        }
        junkScanningView.animationView.playAnimation();
        JunkProcessView processView = junkScanningView.processView;
        // All three progress rows restart each time the screen resumes, together with the scan
        // animation.
        processView.firstItemView.start();
        processView.secondItemView.start();
        processView.thirdItemView.start();

        if (bannerAd != null) {
            bannerAd.resume();
        }
        // isFinishing() guards against opening the scanner twice when finish() is already under
        // way.
        if (shouldOpenScanner && !isFinishing()) {
            JunkFinderEntry junkFinderEntry = presenterDelegate.getPresenter().getJunkFinderEntry();
            Logger scanJunkLogger = ScanJunkActivity.LOG;
            Intent intent = new Intent(this, ScanJunkActivity.class);
            // The entry is handed over through RouteManager under the route key, not through the
            // intent, so ScanJunkActivity must read it from there.
            RouteManager.getInstance().putData(junkFinderEntry, "mireria://junkfinder");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final String getBackAdPlacement() {
        // Returns no placement, so no ad is tied to going back from this screen.
        return null;
    }

    @Override
    public final int getScanType() {
        // Returns the same string resource as the title bar, used as this screen's scan type.
        return R.string.title_cache_remove;
    }

    @Override
    public final String getResultAdPlacement() {
        return null;
    }

    @Override
    public final void startScan() {
        // The presenter does the preparation; the activity only forwards the request.
        presenterDelegate.getPresenter().startPrepareScan();
    }

    @Override
    public final void onResumeAction() {
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void startJunkScan(final JunkFinderEntry junkFinderEntry) {
        // While paused, the call is queued with the same entry and run again on resume, so the
        // interstitial never opens in the background.
        if (paused) {
            runOnResumed(() -> startJunkScan(junkFinderEntry));
            return;
        }

        getIntent();
        Logger scanControllerLogger = JunkScanController.LOGGER;
        // The ad callback gets both this activity and the entry, so the flow can go on with the
        // entry after the interstitial.
        ads.ActivityCallbacks.showInterstitialAd(this, "I_PreScanJunk", new PrepareScanAdCallback(this, junkFinderEntry));
    }

    @Override
    public final void onPermissionDenied() {

    }
}
