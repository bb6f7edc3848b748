/*
 * Shows a full-screen native ad when the app opens or comes back to the front. A caller uses
 * start, which stores its AppOpenCallback in RouteManager under a random id and passes that id and
 * a scene id through the Intent. onCreate looks the callback up again, asks AdManager for a native
 * ad and reports onShown or onFailed. While the ad loads, the top bar shows a spinner and back
 * presses do nothing until a delayed runnable changes the bar. onDestroy releases the ad handle,
 * reports onDismiss and records the close time with StartupTracker.
 */
package ora.lib.ads.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import adconfig.AdConfig;

import app.core.RemoteConfig;

import app.lib.listeners.SecureBrowserAdapter;

import adview.TopBarEnableRunnable;

import router.RouteManager;

import logging.Logger;

import java.util.UUID;

import ora.lib.ads.ui.view.NativeAppOpenTopBar;
import ora.lib.common.ui.activity.AppBaseActivity;

import startup.StartupTracker;

import storage.manager.ora.R;

import ads.AdManager;

public class NativeAppOpenActivity extends AppBaseActivity<presenter.JalriViaSelectPresenter> {

    public static final Logger LOG = new Logger("NativeAppOpenActivity");
    public String sceneId;
    public String callbackId;
    /**
     * Comes from RouteManager in onCreate. When it is null the activity finishes at once, before
     * adHandle can be set, so onDestroy never reaches its dismiss path with a null callback.
     */
    public AppOpenCallback callback;
    /**
     * Set only after loadNativeAd succeeds and cleared in onDestroy. Its presence is what makes
     * onDestroy report onDismiss, so a skipped or failed load never reports a dismiss.
     */
    public AdManager.AdHandle adHandle;
    public ViewGroup adContainer;
    public ViewGroup nativeAdPlaceholder;
    public NativeAppOpenTopBar topBar;

    @Override
    public final View getRootLayout() {
        return findViewById(R.id.ll_root);
    }

    @Override
    public final int getScreenMode() {
        return 15;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Passing 0 for both animations makes the ad screen appear without a transition.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_app_open);
        final var adArea = (ViewGroup) findViewById(R.id.v_ad_area);
        adContainer = adArea.findViewById(R.id.ll_ad_container);
        nativeAdPlaceholder = adArea.findViewById(R.id.rl_native_ad_placeholder_5);
        topBar = findViewById(R.id.top_bar);
        topBar.setCallback(new SecureBrowserAdapter(this));
        sceneId = getIntent().getStringExtra("scene_id");
        callbackId = getIntent().getStringExtra(KEY_CALLBACK_ID);
        // Registered before the early exits, and enabled, so it takes every back press.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(true));
        // The registry entry written by start, or rewritten by onSaveInstanceState, is the only
        // link to the caller. If it is missing, the activity ends without calling anything.
        callback = (AppOpenCallback) RouteManager.getInstance().get(callbackId);
        if (callback == null) {
            finish();
            return;
        }
        if (AdManager.getInstance().isReady()) {
            adHandle = AdManager.getInstance().loadNativeAd(new app.lib.listeners.DisguiseLockAdapter(this));
            Logger adLogger = AdConfig.logger;
            // The loading spinner time comes from remote config ads/NativeAppOpenLoadingDuration
            // and is 3000 ms when that value is unset.
            long loadingDuration = RemoteConfig.getInstance().getLong(3000L, "ads", "NativeAppOpenLoadingDuration");
            topBar.continueText.setVisibility(View.INVISIBLE);
            topBar.progressBar.setVisibility(View.VISIBLE);
            topBar.nextIcon.setVisibility(View.GONE);
            // Clearing clickable makes the back handler ignore presses during loading. No code in
            // this activity sets it back to true itself.
            topBar.clickable = false;
            // After loadingDuration ms, TopBarEnableRunnable runs against the bar and takes it out
            // of the loading state.
            topBar.postDelayed(new TopBarEnableRunnable(topBar, 0), loadingDuration);
            callback.onShown();
        } else {
            LOG.info("Native ad is not ready, finish directly");
            // adHandle is still null here, so the onDestroy that follows finish reports no
            // dismiss; only onFailed reaches the caller.
            finish();
            callback.onFailed();
        }
    }

    @Override
    public final void onDestroy() {
        if (adHandle != null) {
            adHandle.destroy();
            adHandle = null;
            callback.onDismiss();
            StartupTracker startupTracker = StartupTracker.getInstance(this);
            StartupTracker.LOG.info("==> reportNativeAppOpenClosed, sceneId: " + sceneId);
            // Only the O_AppBackToFront scene stamps this time. elapsedRealtime is monotonic, so
            // clock changes cannot skew it.
            if ("O_AppBackToFront".equals(sceneId)) {
                startupTracker.lastBackToFrontAdClosedTime = SystemClock.elapsedRealtime();
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Stores the callback again under the same id, so a recreated instance that reads
        // callbackId from its intent can find it in onCreate.
        RouteManager.getInstance().put(callback, callbackId);
        super.onSaveInstanceState(outState);
    }

    public static void start(Activity activity, String sceneId, AppOpenCallback callback) {
        // The prefix plus a random UUID gives each launch its own registry key.
        final String callbackId = KEY_CALLBACK_ID_PREFIX + UUID.randomUUID();
        RouteManager.getInstance().put(callback, callbackId);
        Intent intent = new Intent(activity, NativeAppOpenActivity.class);
        intent.putExtra("scene_id", sceneId);
        intent.putExtra(KEY_CALLBACK_ID, callbackId);
        activity.startActivity(intent);
    }

    private static final String KEY_CALLBACK_ID_PREFIX = "native_app_open://callback/";
    private static final String KEY_CALLBACK_ID = "data_repo_callback_id";

    /**
     * Because it is enabled, the system's default back handling (finishing the activity) never
     * runs; only the clickable check below decides.
     */
    private class BackPressCallback extends OnBackPressedCallback {

        BackPressCallback(boolean enabled) {
            super(enabled);
        }

        @Override
        public void handleOnBackPressed() {
            // Back only leaves once the top bar allows continuing
            if (topBar.clickable) {
                finish();
            }
        }
    }

    /**
     * onShown fires once the ad load starts, onFailed when AdManager is not ready, and onDismiss
     * only from onDestroy after a load was started.
     */
    public interface AppOpenCallback {
        void onShown();

        void onFailed();

        void onDismiss();
    }
}
