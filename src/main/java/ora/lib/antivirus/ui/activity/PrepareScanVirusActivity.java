/*
 * Shows a preparing-to-scan animation for the antivirus feature while making sure storage access
 * is granted before moving on. On create it may jump straight to the main antivirus page when
 * threats were cleaned within a remote-configured interval, or to the agreement page when the
 * agreement is required and not yet accepted. Otherwise it checks all-files access on API 30 and
 * up, or the two legacy storage permissions below that. It then either starts the animation
 * through startScanOrFinish or requests access, with the answer returning through onActivityResult
 * or a callback. A banner ad is shown unless the user is premium or ads are disabled, and it is
 * paused, resumed and destroyed along with the activity.
 */
package ora.lib.antivirus.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.welvelix.common.ui.view.TitleBar;

import adtype.AdType;

import ads.AdManager;

import animation.ScanAnimationTask;

import app.core.RemoteConfig;

import app.ui.callback.DeferredTaskRunnable;
import app.ui.callback.PreScanCallback;
import app.ui.callback.WidgetClickListener;

import compat.ColorCompat;

import logging.Logger;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.common.ui.view.ScanAnimationView;

import permission.TitledProgressDialog;

import presenter.PhotoCompressSelectPresenter;

import storage.manager.ora.R;

import storageaccess.AllFilesAccessHelper;

import access.AccessPermissionHelper;
import qx.PremiumChecker;

public class PrepareScanVirusActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {
    public static final Logger log = new Logger("PrepareScanVirusActivity");
    public static final String[] storagePermissions;
    /**
     * Main-thread handler for the delayed 8-second step. Its pending callbacks are dropped in
     * onDestroy so nothing queued runs after the activity is gone.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TitledProgressDialog permissionHelper;
    public ScanAnimationView scanAnimationView;
    /**
     * This class only reads the flag: when it is true and the activity is not finishing, onResume
     * sends the user on to the engine-ready page.
     */
    public boolean isScanReady = false;
    public AdManager.BannerAdController bannerAd;
    public RelativeLayout adContainerLayout;
    public RelativeLayout adPlaceholderLayout;

    static {
        storagePermissions = new String[]{
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
        };
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1433, the code used for the all-files-access request, is handled, and
        // only on API 30 and up, where Environment.isExternalStorageManager exists. Other results
        // pass through untouched.
        if (requestCode == 1433 && Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                startScanOrFinish(true);
            } else {
                log.error("Manager external storage permission not granted");
                // Without the permission there is nothing to scan, so the page closes.
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_prepare_scan_virus);

        // Both placements are preloaded up front so the banner below and the interstitial
        // placement have a chance to be ready when used.
        AdManager.getInstance().preloadAd(AdType.Interstitial, "I_PreScanVirus");
        AdManager.getInstance().preloadAd(AdType.Banner, "B_AntivirusPrepare");

        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_antivirus);
        configure.setBackClickListener(new WidgetClickListener(this, 0));
        configure.apply();

        scanAnimationView = findViewById(R.id.preparing_scan_view);
        scanAnimationView.firstImageView.setImageResource(R.drawable.img_vector_preparing_scan_virus_01);
        scanAnimationView.secondImageView.setImageResource(R.drawable.img_vector_preparing_scan_virus_02);

        TextView textView = findViewById(R.id.tv_title);
        textView.setText(io.bidmachine.R.string.loading);

        adContainerLayout = findViewById(R.id.v_banner_ad_container);
        adPlaceholderLayout = findViewById(R.id.v_banner_ad_placeholder);
        // Premium users, and users with "is_ads_disabled" set, get an invisible container and no
        // placeholder. Everyone else keeps the placeholder until a banner actually shows.
        if (PremiumChecker.isPremium()) {
            adContainerLayout.setVisibility(View.INVISIBLE);
            adPlaceholderLayout.setVisibility(View.GONE);
        } else {
            SharedPreferences adConfigPreferences = getSharedPreferences("ad_config", 0);
            if (adConfigPreferences != null && adConfigPreferences.getBoolean("is_ads_disabled", false)) {
                adContainerLayout.setVisibility(View.INVISIBLE);
                adPlaceholderLayout.setVisibility(View.GONE);
            }
        }

        permissionHelper = new TitledProgressDialog(this, R.string.title_antivirus);
        permissionHelper.init();

        long startTime = System.currentTimeMillis();
        SharedPreferences antivirusPreferences = getSharedPreferences("antivirus", 0);
        // Defaults to 0 when unset. Worked example: cleaned 60000 ms ago with a configured
        // interval of 300000 ms gives 60000 < 300000, so the scan is skipped. With the default
        // interval of 0, a past timestamp never passes the check.
        long lastCleanThreatsTime = antivirusPreferences == null
                ? 0L : antivirusPreferences.getLong("last_clean_threats_time", 0L);
        // Threats were cleaned recently, so go to the main page directly
        if (startTime - lastCleanThreatsTime < RemoteConfig.getInstance().getLong(0L, "app", "ScanVirusInEntryInterval")) {
            SharedPreferences mainPreferences = getSharedPreferences("main", 0);
            // The shortcut applies only while "always_optimize_enabled" is off or the preferences
            // are null. With the setting on, the scan runs anyway.
            if (mainPreferences == null || !mainPreferences.getBoolean("always_optimize_enabled", false)) {
                startActivity(new Intent(this, AntivirusMainActivity.class));
                finish();
                return;
            }
        }

        // Check if Antivirus user agreement is needed.
        SharedPreferences agreementPreferences = getSharedPreferences("antivirus", 0);
        // The user leaves for the agreement page only when the remote flag, false by default,
        // requires it and the user has not agreed yet. The return skips the permission and banner
        // steps.
        if ((agreementPreferences == null || !agreementPreferences.getBoolean("antivirus_agreement_agreed", false))
                && RemoteConfig.getInstance().getBoolean("app", "NeedAntivirusAgreement", false)) {
            startActivity(new Intent(this, AntivirusAgreementActivity.class));
            finish();
            return;
        }

        int i = Build.VERSION.SDK_INT;
        // From API 30, all-files access replaces the two legacy storage permissions.
        if (i >= 30) {
            if (AccessPermissionHelper.hasAllFilesAccess(this)) {
                startScanOrFinish(true);
            } else {
                // If the helper's request throws, the system all-files-access settings page is
                // opened directly with the same request code, so onActivityResult still handles
                // the answer, and the common guide dialog is shown alongside.
                try {
                    AllFilesAccessHelper.requestPermission(this, 1433, true);
                    AdManager.getInstance().onPermissionRequestStarted();
                } catch (Exception e) {
                    log.errorWithException(null, e);
                    startActivityForResult(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"), 1433);
                    CommonGuideDialogActivity.showGuide(3, this);
                    AdManager.getInstance().onPermissionRequestStarted();
                }
            }
        } else {
            if (permissionHelper.hasPermissions(storagePermissions)) {
                startScanOrFinish(true);
            } else {
                // The answer for the legacy permissions arrives through the PreScanCallback rather
                // than onActivityResult.
                permissionHelper.requestPermissions(storagePermissions, new PreScanCallback(this), false, false);
                AdManager.getInstance().onPermissionRequestStarted();
            }
        }

        // The placement name must match the one preloaded above. Once the banner shows, the
        // placeholder is hidden and the container gets the placeholder background color.
        if (AdManager.getInstance().shouldShowAd(AdType.Banner, "B_AntivirusPrepare")) {
            bannerAd = AdManager.getInstance().showBannerAd(this, adContainerLayout, "B_AntivirusPrepare", new AdManager.BannerAdCallback() {
                @Override
                public final void onAdShowed() {
                    adPlaceholderLayout.setVisibility(View.GONE);
                    adContainerLayout.setBackgroundColor(ColorCompat.getColor(getApplicationContext(), R.color.banner_ad_placeholder_bg));
                }
            });
        }
    }

    @Override
    public final void onDestroy() {
        // The dialog helper is released and its reference dropped, and queued handler work is
        // cleared, before super.onDestroy runs.
        permissionHelper.release();
        permissionHelper = null;
        handler.removeCallbacksAndMessages(null);

        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The banner is paused here and resumed in onResume, in step with the activity.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }

        // The isFinishing check stops the next page from being launched while this one is already
        // closing.
        if (isScanReady && !isFinishing()) {
            startActivity(new Intent(this, AntivirusEngineReadyActivity.class));
            finish();
        }
    }

    /**
     * Does nothing once the activity is finishing. With true, the scan animation is posted to the
     * view so it starts after layout, and a deferred task is queued on the handler for 8000 ms.
     * With false the page simply closes. Every caller in this class passes true.
     */
    public final void startScanOrFinish(boolean canceledStoragePermission) {
        if (isFinishing()) {
            return;
        }
        if (canceledStoragePermission) {
            scanAnimationView.post(new ScanAnimationTask(scanAnimationView));
            handler.postDelayed(new DeferredTaskRunnable(this, 0), 8000L);
        } else {
            finish();
        }
    }
}
