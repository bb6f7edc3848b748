/*
 * Landing screen shown when the app comes back to the foreground. It registers with the ad
 * manager, preloads ads, enters the app-open ad scene and swallows back presses. On each resume it
 * either fills the progress bar and finishes after one second, or starts a count-down timer that
 * waits for an app-open ad while the bar advances. The volatile flags adLoading and needsAd are
 * read on every resume to choose between these paths.
 */
package ora.lib.main.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import ads.AdManager;

import adtype.AdType;

import com.google.firebase.perf.metrics.Trace;

import logging.Logger;

import mainlistener.AppOpenAdCountDownTimer;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.main.ui.view.LandingProgressBar;

import performance.PerformanceMonitor;

import presenter.PhotoCompressSelectPresenter;

import app.core.RemoteConfig;

import storage.manager.ora.R;

public class BackToFrontLandingActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {
    public static final Logger LOG = new Logger("BackToFrontLandingActivity");

    /**
     * Bound to the main looper, so the delayed finish always runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stops a second timer from starting when onResume runs again during a load; nothing in this
     * class resets it.
     */
    public volatile boolean adLoading = false;
    public volatile boolean needsAd = false;
    public LandingProgressBar progressBar;
    public AppOpenAdCountDownTimer adTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.getInstance().registerActivity(this);
        AdManager.getInstance().preload();

        setContentView(R.layout.activity_landing);

        progressBar = findViewById(R.id.pb_loading);

        // Cleared on each creation, so a new landing instance never starts on the finish-directly
        // path.
        needsAd = false;
        AdManager.getInstance().enterScene(AdType.AppOpen, "O_AppBackToFront");

        this.getOnBackPressedDispatcher().addCallback(this, new BackToFrontBackPressCallback(true));
    }

    @Override
    public void onPause() {
        LOG.info("==> onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.info("==> onResume");

        progressBar.setVisibility(View.VISIBLE);

        if (needsAd) {
            // The bar reaches 100 over 1000 ms, matching the 1000 ms delay before finishing.
            progressBar.setProgress(100, 1000, null);
            handler.postDelayed(this::finishAfterAdShown, 1000L);
            return;
        }
        // Remote switch, enabled by default; when it is off, the screen behaves as if no ad could
        // be shown.
        if (!RemoteConfig.getInstance().getBoolean("ads", "IsAppOpenAdForBackToFrontEnabled", true)) {
            progressBar.setProgress(100, 1000, null);
            handler.postDelayed(this::finishAfterAdShown, 1000L);
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        // A missing preferences object or counter reads as 0, so no app-open ad is attempted until
        // launch_times is above 0.
        int launchTimes = sharedPreferences != null ? sharedPreferences.getInt("launch_times", 0) : 0;

        if (launchTimes>0 && AdManager.getInstance().canShow(AdType.AppOpen, "O_AppBackToFront")) {
            if (adLoading) {
                return;
            }
            adLoading = true;
            PerformanceMonitor.getInstance();
            Trace appLaunchTrace = Trace.create("LoadAppOpenOfBackToFront");

            // Defaults to 8000 ms. The bar moves only to 80% over that time, and the same duration
            // is passed as both of the timer's time arguments.
            long adDuration = RemoteConfig.getInstance().getLong(8000L, "ads", "LoadAppOpenAdDurationOfBackToFront");

            float maxProg = 80.0f;
            progressBar.setProgress(maxProg, adDuration, null);
            adTimer = new AppOpenAdCountDownTimer(this, adDuration, adDuration, appLaunchTrace);
            // The trace starts right before the timer, so it measures the ad wait from the timer's
            // start.
            appLaunchTrace.start();
            adTimer.start();
        } else {
            progressBar.setProgress(100, 1000, null);
            handler.postDelayed(this::finishAfterAdShown, 1000L);
        }
    }

    public void finishAfterAdShown() {
        LOG.info("==> afterShowAppOpenAd");
        finish();
        // Passing zero for both animations removes the exit transition when the landing screen
        // closes.
        overridePendingTransition(0, 0);
    }
}
