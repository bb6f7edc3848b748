/*
 * Shows a native ad as an interstitial with a countdown close button. start stores the
 * InterstitialCallback in RouteManager under a random id and launches the activity. onCreate gets
 * the callback back, loads the native ad through AdManager and reports onShown, or finishes and
 * reports onFailed when ads are not ready. Back presses are swallowed until closeAllowed is set,
 * which ProgressCountDownTimer does when the close button's countdown finishes. onDestroy releases
 * the ad, reports onDismiss and stamps close times in StartupTracker.
 */
package ora.lib.ads.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import router.RouteManager;

import logging.Logger;

import java.util.UUID;

import ora.lib.ads.ui.view.CountDownProgressButton;
import ora.lib.common.ui.activity.AppBaseActivity;

import startup.StartupTracker;

import storage.manager.ora.R;

import ads.AdManager;

/**
 * A native ad displaying activity.
 */
public class NativeInterstitialActivity extends AppBaseActivity<presenter.JalriViaSelectPresenter> {

    public static final Logger LOG = new Logger("NativeInterstitialActivity");
    /**
     * Starts false. ProgressCountDownTimer.onFinish sets it to true through the close button's
     * CloseButtonCallback, and it gates the back handler.
     */
    public boolean closeAllowed;
    public String sceneId;
    public String callbackId;
    public InterstitialCallback callback;
    public AdManager.AdHandle adHandle;
    public ViewGroup adContainer;
    public ViewGroup nativeAdPlaceholder;
    public CountDownProgressButton closeButton;

    @Override
    public final int getScreenMode() {
        return 15;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_interstitial);
        ViewGroup adArea = findViewById(R.id.v_ad_area);
        adContainer = adArea.findViewById(R.id.ll_ad_container);
        nativeAdPlaceholder = adArea.findViewById(R.id.rl_native_ad_placeholder_5);
        closeButton = findViewById(R.id.btn_close);
        // The timer reaches back into this activity through the activity field of this
        // CloseButtonCallback.
        closeButton.setCallback(new callbacks.CloseButtonCallback(this));
        sceneId = getIntent().getStringExtra("scene_id");
        callbackId = getIntent().getStringExtra(KEY_CALLBACK_ID);
        // Registered before the callback lookup. It consumes every back press and finishes only
        // once closeAllowed is true.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (closeAllowed) {
                    finish();
                }
            }
        });
        // Same registry lookup as the app-open screen; when it finds nothing, the activity
        // finishes without reporting anything.
        callback = (InterstitialCallback) RouteManager.getInstance().get(callbackId);
        if (callback == null) {
            finish();
            return;
        }
        if (AdManager.getInstance().isReady()) {
            adHandle = AdManager.getInstance().loadNativeAd(new io.bidmachine.ads.networks.gam_dynamic.n_2(this));
            callback.onShown();
        } else {
            LOG.info("Native ad is not ready, finish directly");
            // adHandle stays null, so the onDestroy that follows reports no dismiss.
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
            StartupTracker.LOG.info("==> reportNativeInterstitialClosed, sceneId: " + sceneId);
            // The same elapsedRealtime value is kept both as the latest close of any scene and
            // under this sceneId.
            long closedTime = startupTracker.lastNativeInterstitialClosedTime = SystemClock.elapsedRealtime();
            startupTracker.nativeInterstitialClosedTimes.put(sceneId, closedTime);
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Stores the callback again under the unchanged id, so a recreated activity can look it up
        // from its intent.
        RouteManager.getInstance().put(callback, callbackId);
        super.onSaveInstanceState(outState);
    }

    public static void start(Activity activity, String sceneId, InterstitialCallback callback) {
        // This prefix differs from the app-open one, so keys from the two screens in the shared
        // registry stay apart.
        final String callbackId = KEY_CALLBACK_ID_PREFIX + UUID.randomUUID();
        RouteManager.getInstance().put(callback, callbackId);
        Intent intent = new Intent(activity, NativeInterstitialActivity.class);
        intent.putExtra("scene_id", sceneId);
        intent.putExtra(KEY_CALLBACK_ID, callbackId);
        activity.startActivity(intent);
    }

    private static final String KEY_CALLBACK_ID_PREFIX = "native_interstitial://callback/";
    private static final String KEY_CALLBACK_ID = "data_repo_callback_id";

    public interface InterstitialCallback {
        void onShown();

        void onFailed();

        void onDismiss();
    }
}
