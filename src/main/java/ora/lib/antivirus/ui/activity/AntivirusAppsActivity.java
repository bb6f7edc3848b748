/*
 * Scans one app, named by package in the launch intent, and shows either a threat warning or a
 * safe result. onCreate wires the views and asks the presenter to scan, and the presenter reports
 * back through showScanning, showScanResult, showNoVirusResult and showUninstalledResult. A
 * background colour animator runs from the safe colour to the danger colour when a threat is
 * shown, and is reversed when the threat is cleared. Every safe outcome stores a result info and
 * then calls showResultViews, whose completion animation calls back onTaskComplete.
 */
package ora.lib.antivirus.ui.activity;

import com.bumptech.glide.Glide;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import analytics.Analytics;

import app.key.AppInfoKey;

import handlers.TitleBackClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.kb;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import compat.ColorCompat;

import contract.AppScanPresenter;
import contract.AppScanView;

import java.util.HashMap;

import app.jump.FeatureJumper;

import app.ui.callback.AppBaseActivityClickListener;
import app.ui.callback.UninstallConfirmListener;

import logging.Logger;

import mvp.PresenterBinding;

import ora.lib.antivirus.ui.presenter.AntivirusAppsPresenter;
import ora.lib.common.avengine.model.ScanResult;
import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.main.ui.view.TaskCompleteAnimView;

import storage.manager.ora.R;

import model.AdPlacementHelper;
import model.CompressResultInfo;

import utils.DateUtils2;

@PresenterBinding(AntivirusAppsPresenter.class)
public class AntivirusAppsActivity extends PerformCleanActivity<AppScanPresenter>
        implements AppScanView, TaskCompleteAnimView.TaskCompleteListener {
    public static final Logger LOG2 = new Logger("AntivirusAppsActivity");
    /**
     * Tracker handed to the result fragment in onResumeAction.
     */
    public final AdPlacementHelper eventTracker = new AdPlacementHelper("N_TR_AntivirusApps");
    /**
     * Package being scanned. It is non-empty once onCreate passes its checks, and it is reused for
     * the uninstall check and for analytics.
     */
    public String packageName;
    public AppInfoKey appInfo;
    public TitleBar titleBar;
    public View mainView;
    /**
     * Animates the main background: start moves it to the danger colour and reverse returns it to
     * the safe colour.
     */
    public ObjectAnimator backgroundAnimator;
    public ImageView okIconView;
    public View virusDetectedView;
    public View appSafeView;
    public TextView scanSummaryView;
    public TaskCompleteAnimView taskCompleteAnimView;
    /**
     * Title and message for the result screen. Each safe path sets it before showResultViews, and
     * onResumeAction reads it later.
     */
    public CompressResultInfo resultInfo;
    public View scanningView;
    public LottieAnimationView scanAnimView;
    public int safeColor;

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showUninstalledResult() {
        // Unlike the other safe paths, this one also rewrites the success text to say the app was
        // uninstalled.
        scanningView.setVisibility(View.GONE);
        titleBar.setVisibility(View.VISIBLE);
        TextView uninstallTextView = findViewById(R.id.tv_success);
        uninstallTextView.setText(R.string.result_app_has_uninstalled);

        resultInfo = new CompressResultInfo(getString(R.string.title_antivirus),
                getString(R.string.result_app_has_uninstalled));
        showResultViews();
    }

    @Override
    public final void showNoVirusResult() {
        virusDetectedView.setVisibility(View.GONE);
        // Reversing returns the background to the safe colour if a threat had moved it to the
        // danger colour.
        backgroundAnimator.reverse();
        resultInfo = new CompressResultInfo(
                getResources().getString(R.string.title_antivirus),
                getResources().getString(R.string.text_no_virus_threat_found));
        showResultViews();
    }

    @Override
    public final void showScanResult(ScanResult scanResult) {
        scanAnimView.cancelAnimation();
        scanningView.setVisibility(View.GONE);
        titleBar.setVisibility(View.VISIBLE);
        // A score above 6 counts as a threat. A score of 7 shows the warning, while a score of 6
        // or lower, or a null result, takes the safe branch.
        if (scanResult != null && scanResult.score > 6) {
            String errorMsg = "Show virus detected, scanResult: " + scanResult;
            LOG2.log(errorMsg, null);

            scanSummaryView.setText(scanResult.summary);

            backgroundAnimator.start();
            virusDetectedView.setVisibility(View.VISIBLE);
            DateUtils2.applyLightStatusBar(getWindow(), false);

            // The logged event carries both the score and the scanned package.
            HashMap<String, Object> params = new HashMap<>();
            params.put("score", scanResult.score);
            params.put("package_name", packageName);
            Analytics.getInstance().logEvent("OTH_VirusDetected", params);
        } else {
            resultInfo = new CompressResultInfo(
                    getResources().getString(R.string.title_antivirus),
                    getResources().getString(R.string.text_no_virus_threat_found));
            showResultViews();
        }
    }

    @Override
    public final void showScanning() {
        scanningView.setVisibility(View.VISIBLE);
        scanAnimView.playAnimation();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from request code 1, the app being no longer installed is taken to mean the
        // threat is gone, and the screen switches to the safe result. If the app is still
        // installed, the warning stays as it is.
        if (requestCode == 1) {
            if (!DateUtils2.isAppInstalled(this, packageName)) {
                virusDetectedView.setVisibility(View.GONE);
                backgroundAnimator.reverse();
                DateUtils2.applyLightStatusBar(getWindow(), false);
                resultInfo = new CompressResultInfo(
                        getResources().getString(R.string.title_antivirus),
                        getResources().getString(R.string.text_no_virus_threat_found));
                showResultViews();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_apps);
        Intent intent = getIntent();
        // Without an intent or a package name there is nothing to scan, so the screen closes at
        // once.
        if (intent == null) {
            finish();
            return;
        }

        packageName = intent.getStringExtra("avsa://package_name");
        if (TextUtils.isEmpty(packageName)) {
            finish();
            return;
        }

        // The key is both the source of the label and the Glide model for the two icon images set
        // below.
        appInfo = new AppInfoKey(packageName);
        appInfo.setName(DateUtils2.getAppName(this, packageName));

        mainView = findViewById(R.id.main);
        okIconView = findViewById(R.id.iv_ok);
        virusDetectedView = findViewById(R.id.v_virus_detected);
        appSafeView = findViewById(R.id.v_app_is_safe);
        scanningView = findViewById(R.id.cl_scanning);
        scanAnimView = findViewById(R.id.lav_anim);
        ImageView appIcon = findViewById(R.id.iv_icon);
        scanSummaryView = findViewById(R.id.tv_scan_summary);

        TextView appNameTextView = findViewById(io.bidmachine.R.id.tv_app_name);
        appNameTextView.setText(appInfo.name);

        taskCompleteAnimView = findViewById(R.id.task_complete_anim_view);
        taskCompleteAnimView.setTaskCompleteAnimViewListener(this);

        titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure titleBarBuilder = titleBar.getConfigure();
        titleBar.titleMode = TitleBar.TitleMode.View;
        titleBarBuilder.setTitle(R.string.title_antivirus);
        titleBarBuilder.setBackClickListener(new TitleBackClickListener(this, 1));
        titleBarBuilder.apply();

        // The Lottie assets must be set here, before showScanning plays the animation.
        scanAnimView.setImageAssetsFolder("lottie/antivirus/antivirus_scan_app/images");
        scanAnimView.setAnimation("lottie/antivirus/antivirus_scan_app/data.json");

        Glide.with(this).load(appInfo).into(appIcon);

        View btnAddToIgnoreList = virusDetectedView.findViewById(R.id.tv_add_ignore_list);
        View btnUninstall = virusDetectedView.findViewById(R.id.btn_uninstall);
        ImageView appLogoView = virusDetectedView.findViewById(R.id.iv_app_logo);
        btnAddToIgnoreList.setOnClickListener(
                new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.l_2(this, 2));
        btnUninstall.setOnClickListener(new AppBaseActivityClickListener(this, 0));
        Glide.with(this).load(appInfo).into(appLogoView);

        safeColor = ColorCompat.getColor(this,
                R.color.antivirus_safe_01);
        int dangerColor = ColorCompat.getColor(this,
                R.color.antivirus_danger_01);
        // Animates the view's background colour property. The ARGB evaluator is needed so the two
        // integers are blended channel by channel as colours, not interpolated as plain numbers;
        // each direction takes 500 ms.
        backgroundAnimator = ObjectAnimator.ofInt(mainView,
                "backgroundColor", safeColor, dangerColor);
        backgroundAnimator.setDuration(500);
        backgroundAnimator.setEvaluator(new ArgbEvaluator());

        // Only a fresh start triggers a scan, so an activity recreated with saved state does not
        // start a second scan.
        if (savedInstanceState == null) {
            ((hv.AntivirusAppsContract) presenterHolder.getPresenter()).scanPackage(packageName);
        }
    }

    @Override
    public final String getBackAdPlacement() {
        return "I_TRA_AntivirusSingleApp";
    }

    @Override
    public final String getResultAdPlacement() {
        return "I_TRB_AntivirusSingleApp";
    }

    @Override
    public final void onResumeAction() {
        getIntent();
        Logger logger = AntivirusAppsActivity.LOG2;
        // Shows the result fragment inside the main container using the stored result info, the
        // tracker and the OK icon. resultInfo is still null if no result path has run yet.
        showCleanFragment(
                11,
                R.id.main,
                resultInfo,
                eventTracker,
                okIconView,
                500);
    }

    /**
     * Shared last step of every safe outcome. It reveals the safe view and plays the completion
     * animation, whose listener set in onCreate is this activity.
     */
    public final void showResultViews() {
        appSafeView.setVisibility(View.VISIBLE);
        DateUtils2.applyLightStatusBar(getWindow(), false);

        taskCompleteAnimView.setVisibility(View.VISIBLE);
        taskCompleteAnimView.playAnimation();
    }

    @Override
    public final void onTaskComplete(TaskCompleteAnimView takeCompleteAnimView) {
        // Posts the next step so that it runs one second after the completion animation ends.
        mainView.postDelayed(new kb(this, 2), 1000L);
    }

    /**
     * Confirmation dialog hosted by this activity that asks whether to add the app to the ignore
     * list. Cancel only dismisses it, and confirm is handled by a listener given this fragment.
     */
    public static class AddToIgnoreListDialog2 extends ThinkDialogFragment.HostedDialogFragment<AntivirusAppsActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.text_ask_add_to_ignore_list);
            builder.setMessage(R.string.text_msg_confirm_add_app_to_ignore_list);
            builder.setPositiveButton(R.string.confirm, new UninstallConfirmListener(this), true);
            builder.setNegativeButton(io.bidmachine.R.string.cancel, null);
            return builder.create();
        }
    }
}
