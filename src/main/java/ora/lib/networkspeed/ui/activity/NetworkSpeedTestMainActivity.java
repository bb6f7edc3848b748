/*
 * Runs the visible side of a network speed test: a presenter calls the view methods, which push
 * download and upload speeds into the text views, the line chart and the gauge. setDownloadSpeed
 * and setJunkSize show readings as they arrive. setCleanedSize and setTotalSize set the success
 * flags and reset the gauge, and setTotalSize or showScanning then logs the result and posts a
 * one-second task on the shared main-thread handler. Leaving goes through the overridden finish,
 * which may show an interstitial first, and onDestroy clears pending handler work and the ad
 * entry.
 */
package ora.lib.networkspeed.ui.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import actions.DialogClickAction;

import adtype.AdType;

import activityresult.ActivityResultListener;
import ads.AdManager;

import app.ui.listener4.ClickDispatcher;

import app.core.ValueAdapterFactory;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.MarkAlertsViewedOrShowRestartTask;
import com.github.mikephil.charting.charts.LineChart;
import com.welvelix.common.ui.dialog.c_2.a_2;
import com.welvelix.common.ui.dialog.c_2.c_3;
import com.welvelix.common.ui.view.TitleBar;

import app.scan.ui.MireRiaView;
import app.scan.ui.ScanView2;

import app.animation.ViewAnimationUpdater;
import app.animation.GaugeResetListener;
import app.animation.AnimatedViewUpdater;

import interstitial.ActivityCallbacks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import qx.PremiumChecker;

import app.ui.listener2.ActionClickListener;
import listener.NativeAdCallback;

import mvpbinding.PresenterBinding;

import mvp.PresenterHolder;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import ora.lib.networkspeed.ui.view.GaugeAnimationEndListener;
import ora.lib.networkspeed.ui.view.GaugeView;

import speedchart.SpeedChartController;

import speedformat.SpeedFormatter;

import speedmodel.SpeedValue;

import storage.manager.ora.R;

import tracking.Analytics;

import util.DateUtils2;
import util.LocaleUtils;

@PresenterBinding(NetworkSpeedTestPresenter.class)
public class NetworkSpeedTestMainActivity extends AppBaseActivity<ScanView2>
        implements MireRiaView, ActivityResultListener {

    public static final int INDEX_UNUSED = 0;
    public GaugeView gaugeView;
    public TextView downloadSpeedText;
    public TextView uploadSpeedText;
    public View lottieContainer;
    public TextView ipInfoText;
    public TextView locateInfoText;
    public View locationContainer;
    /**
     * Last download and upload values shown, kept for reportSpeedTestResult; each setter
     * overwrites them, so the logged value is whichever call came last.
     */
    public long downloadSpeed;
    public long uploadSpeed;
    public SpeedChartController speedChartController;
    public AdManager.AdStackEntry interstitialAd;
    public View nativeAdPlaceholder;
    public LottieAnimationView lottieAnimation;
    public TextView errorText;
    /**
     * Main-looper handler shared by the delayed tasks of setTotalSize and showScanning; onDestroy
     * removes everything queued on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Success flags read by reportSpeedTestResult: download is set by setCleanedSize and cleared
     * by showCleanDialog, upload is set by setTotalSize and cleared by showScanning; both start
     * false, so a report before either setter logs failure.
     */
    public boolean isDownloadSucceeded = false;
    public boolean isUploadSucceeded = false;

    /**
     * Builds "number unit" text with only the unit resized; for example number "12.5" and unit
     * "MB/s" give "12.5 MB/s", and the span covers indices 5 to 9, the part after the space.
     */
    public static SpannableString formatSpeed(long speed) {
        SpeedValue value = SpeedFormatter.toSpeedValue(speed);
        String mainText = value.number;
        String speedText = mainText + " " + value.unit;
        SpannableString spannableString = new SpannableString(speedText);
        // unit text is drawn at 12sp
        int textSize = (int) (12.0F * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5F);
        // 12sp is converted to pixels and rounded by adding 0.5 before truncation: at a
        // scaledDensity of 2.625, 31.5 + 0.5 gives 32 px. The span starts one past the number to
        // skip the space.
        spannableString.setSpan(new AbsoluteSizeSpan(textSize), mainText.length() + 1, speedText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * The test failed: clears the upload flag before reporting, so this event always records the
     * upload as a failure, and shows the failure message. The same one-second delayed task as in
     * setTotalSize is posted after the gauge reset.
     */
    @Override
    public final void showScanning() {
        isUploadSucceeded = false;
        reportSpeedTestResult();
        errorText.setVisibility(View.VISIBLE);

        gaugeView.reset();
        // Queued on the shared handler, so removeCallbacksAndMessages in onDestroy drops it if the
        // activity dies within the second.
        handler.postDelayed(new MarkAlertsViewedOrShowRestartTask(this, 4), 1000);
    }


    @Override
    public final void showNoJunk() {
        // Hides any failure message left by showScanning and returns the gauge to its reset state.
        errorText.setVisibility(View.GONE);

        gaugeView.reset();
    }

    @Override
    public final void setDownloadSpeed(long speed) {
        downloadSpeed = speed;
        downloadSpeedText.setText(formatSpeed(speed));

        // The chart takes values divided by 1024 × 1024, so 5,242,880 is plotted as 5.0.
        speedChartController.addDownloadSpeed(speed / (1024f * 1024));

        // gaugeView is assigned only in startGaugeAnimation, so this and every other gauge call
        // here rely on that having run first.
        gaugeView.setSpeed(speed, GaugeView.SpeedType.Download);
    }

    @Override
    public final void setJunkSize(long speed) {
        uploadSpeed = speed;
        uploadSpeedText.setText(formatSpeed(speed));

        speedChartController.addUploadSpeed(speed / (1024f * 1024));


        //Upload
        gaugeView.setSpeed(speed, GaugeView.SpeedType.Upload);
    }

    @Override
    public final void setTotalSize(long totalSize) {

        // Set before reportSpeedTestResult so the report logs the upload as success; the download
        // status is whatever setCleanedSize or showCleanDialog last left.
        isUploadSucceeded = true;
        uploadSpeed = totalSize;
        // total upload speed
        speedChartController.addUploadSpeed(totalSize / (1024f * 1024));

        reportSpeedTestResult();

        uploadSpeedText.setText(formatSpeed(totalSize));

        // Delay one second
        handler.postDelayed(new MarkAlertsViewedOrShowRestartTask(this, 4), 1000);


        gaugeView.reset();

        // Stores the completion time in the network_speed_test preferences. A null editor skips
        // only this write, since the report, text and delayed task are already done. apply writes
        // asynchronously.
        long now = System.currentTimeMillis();
        SharedPreferences sharedPreferences = getSharedPreferences("network_speed_test", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = (sharedPreferences == null ? null : sharedPreferences.edit());
        if (editor == null) {
            return;
        }
        editor.putLong("last_network_speed_test_time", now);
        editor.apply();
    }

    @Override
    public final void setCleanedSize(long cleanedSize) {
        // Marks download success and shows the value; nothing is logged here, the flag is read
        // later when setTotalSize or showScanning reports.
        isDownloadSucceeded = true;
        downloadSpeed = cleanedSize;
        downloadSpeedText.setText(formatSpeed(cleanedSize));

        speedChartController.addDownloadSpeed(cleanedSize / (1024f * 1024));

        gaugeView.reset();
    }

    @Override
    public final void setCleanEnabled(boolean enabled) {
        // true runs startGaugeAnimation; false leaves through the overridden finish, so an
        // interstitial may show first.
        if (enabled) {
            startGaugeAnimation();
        } else {
            finish();
        }
    }

    @Override
    public final void showCleanDialog() {
        // Resets the gauge and clears download success, so a later report logs the download as
        // failure.
        gaugeView.reset();
        isDownloadSucceeded = false;
    }

    @Override
    public final void showCleanFinished() {
        errorText.setVisibility(View.GONE);
        gaugeView.reset();
    }

    @Override
    public final void finish() {
        // Both outcomes, ad not shown or ad closed, end in finishPage, so the page closes either
        // way; the back callback and setCleanEnabled(false) both take this path.
        ActivityCallbacks.showInterstitialAd(this, "I_NetworkSpeedTest", new ActivityCallbacks.Callback() {
            @Override
            public final void onNotShown() {
                finishPage();
            }

            @Override
            public final void onClosed(Activity activity) {
                finishPage();
            }
        });
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showLoading() {
        // Shows the row with placeholder text until showAppItem fills in real values.
        locateInfoText.setText(getString(R.string.text_unknown));
        ipInfoText.setText(getString(R.string.text_unknown));
        locationContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showAppItem(String localIp, String cityLocate) {
        // The country code is paired with the current language so the name comes out in that
        // language, e.g. language "fr" with code "DE" displays "Allemagne".
        String language = LocaleUtils.getLocale().getLanguage();
        Locale currentLocate = new Locale(language, cityLocate);
        locateInfoText.setText(currentLocate.getDisplayCountry());
        ipInfoText.setText(localIp);
        locationContainer.setVisibility(View.VISIBLE);
    }

    /** Once the dial is drawn in, the ping and download tests start. */
    public static final class GaugeEndHandler implements GaugeView.GaugeListener {
        public final NetworkSpeedTestMainActivity activity;

        public GaugeEndHandler(NetworkSpeedTestMainActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Looks up the gauge, attaches GaugeEndHandler, then chains two animators: the angle
     * animator's GaugeResetListener holds the alpha animator, and GaugeAnimationEndListener
     * handles the end of the fade. With an animationDuration of 1000 ms the sweep takes 1000 ms
     * and the fade 500 ms.
     */
    public final void startGaugeAnimation() {
        gaugeView = findViewById(R.id.gaugeView);

        gaugeView.setListener(new GaugeEndHandler(this));
        GaugeView gauge = gaugeView;
        // sweep the dial to 270 degrees, then fade in over half the duration
        ValueAnimator angleAnimator = ValueAnimator.ofFloat(0.0F, 270.0F);
        ValueAnimator alphaAnimator = ValueAnimator.ofInt(0, 255);
        angleAnimator.setDuration(gauge.animationDuration).addUpdateListener(new AnimatedViewUpdater(gauge, 0));
        angleAnimator.addListener(new GaugeResetListener(gauge, alphaAnimator));
        alphaAnimator.setDuration(gauge.animationDuration / 2).addUpdateListener(new ViewAnimationUpdater(gauge, 0));
        alphaAnimator.addListener(new GaugeAnimationEndListener(gauge));
        angleAnimator.start();
    }

    /**
     * Logs one network_speed_test_done event carrying success or failure for each direction from
     * the two flags, plus both last speeds formatted by SpeedFormatter.
     */
    public final void reportSpeedTestResult() {
        String statusDownload = isDownloadSucceeded ? "success" : "failure";
        String statusUpload = isUploadSucceeded ? "success" : "failure";
        Analytics analytics = Analytics.getInstance();
        HashMap map = ValueAdapterFactory.mapOf(
                "speed_test_status_download", statusDownload,
                "speed_test_status_upload", statusUpload);
        map.put("speed_test_download", SpeedFormatter.toSpeedString(downloadSpeed));
        map.put("speed_test_upload", SpeedFormatter.toSpeedString(uploadSpeed));
        analytics.logEvent("network_speed_test_done", map);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_speed_test);

        // The interstitial placement name matches the one finish shows, so the ad may already be
        // loaded when the user leaves.
        AdManager.getInstance().preload(AdType.Interstitial, "I_NetworkSpeedTest");
        AdManager.getInstance().preload(AdType.Native, "N_NetworkSpeedTest");

        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.e(getString(R.string.title_network_speed_test));
        configure.f(new ClickDispatcher(this, 4));
        configure.a();

        errorText = findViewById(R.id.error_text);

        lottieContainer = findViewById(R.id.lottie_container);
        lottieAnimation = findViewById(R.id.lottie_animation);
        downloadSpeedText = findViewById(R.id.tv_download_speed);
        uploadSpeedText = findViewById(R.id.tv_upload_speed);
        locationContainer = findViewById(R.id.ll_location);
        locateInfoText = findViewById(R.id.tv_locate_info);
        ipInfoText = findViewById(R.id.tv_ip_info);
        nativeAdPlaceholder = findViewById(R.id.rl_native_ad_placeholder_2);

        // Premium users get the ad container and its divider hidden; others see both.
        if (PremiumChecker.isPremium()) {
            findViewById(R.id.mwll_ad_container).setVisibility(View.GONE);
            findViewById(R.id.v_divider).setVisibility(View.GONE);
        } else {
            findViewById(R.id.mwll_ad_container).setVisibility(View.VISIBLE);
            findViewById(R.id.v_divider).setVisibility(View.VISIBLE);
        }

        // The restart-button animation has a separate asset for night mode.
        if (!DateUtils2.isNightMode(this)) {
            lottieAnimation.setAnimation("lottie/speed_test/restart_btn/data.json");
        } else {
            lottieAnimation.setAnimation("lottie/speed_test/restart_btn_night/data.json");
        }

        LineChart chart = findViewById(R.id.SpeedChart);
        speedChartController = new SpeedChartController(this, chart);

        lottieContainer.setOnClickListener(new ActionClickListener(this, 3));

        // Back press opens ConfirmExitDialogFragment while the presenter reports isCleaning, and
        // otherwise leaves through finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                NetworkSpeedTestMainActivity activity = NetworkSpeedTestMainActivity.this;
                if (activity.presenterHolder.getPresenter().isCleaning()) {
                    new ConfirmExitDialogFragment().v(activity, "ConfirmExitSpeedTestDialogFragment");
                } else {
                    activity.finish();
                }
            }
        });

        // A fresh start calls hideProgress on the presenter and logs the start event once; after
        // recreation only the dial animation is rerun, which also looks up gaugeView again.
        if (savedInstanceState == null) {
            PresenterHolder<ScanView2> holder = presenterHolder;
            ScanView2 presenter = holder.getPresenter();
            presenter.hideProgress();

            Analytics.getInstance().logEvent("ACT_NetworkSpeedTestStart", null);
        } else {
            startGaugeAnimation();
        }
        // Loaded once per instance; onDestroy releases it and nulls the field.
        if (interstitialAd == null) {
            interstitialAd = AdManager.getInstance().loadAd(new NativeAdCallback(this));
        }
    }

    @Override
    public final void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }

        if (handler != null) {
            // Drops the pending one-second tasks from setTotalSize and showScanning so none runs
            // after destruction.
            handler.removeCallbacksAndMessages(null);
        }

        lottieAnimation.cancelAnimation();
        // The presenter's showScanResult is called before super.onDestroy, while the activity is
        // still intact.
        presenterHolder.getPresenter().showScanResult();
        super.onDestroy();
    }

    /**
     * Exit confirmation shown from the back callback during a test; the exit button runs
     * DialogClickAction with code 2.
     */
    public static class ConfirmExitDialogFragment extends c_3<NetworkSpeedTestMainActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            a_2 builder = new a_2(getActivity());
            builder.g(R.string.dialog_title_exit_network_speed_test);
            builder.c(R.string.dialog_msg_exit_network_speed_test);
            builder.e(R.string.th_continue, null, true);

            builder.d(R.string.exit, new DialogClickAction(this, 2));
            return builder.a();
        }

        @Override
        public final void onStart() {
            super.onStart();

            // Without an attached context the button styling is skipped.
            Context context = getContext();
            if (context == null) {
                return;
            }

            // Recolours the negative button gray; a null dialog from requireNonNull or a null
            // button raises NullPointerException, which is caught so the dialog still shows
            // unstyled.
            try {
                Dialog dialog = getDialog();
                AlertDialog alertDialog = (AlertDialog) Objects.requireNonNull(dialog);
                Button ensureButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                ensureButton.setTextColor(ContextCompat.getColor(context, R.color.th_text_gray));
            } catch (NullPointerException e) {
            }
        }
    }
}
