/*
 * Runs the antivirus scan screen: it shows per-stage scan progress, then a grouped list of found
 * threats, and finally a result page. A bound presenter drives the scan and calls back into the
 * view methods here (start animation, per-stage progress, completion, showScanResult,
 * removeThreat). Taps on threats either resolve device risks directly or open an ignore/uninstall
 * menu, and each removal shrinks the list until no risk is left. State is shared through the
 * "antivirus" preferences: the last clean time lets a re-entry within the remote interval skip
 * straight to the result page. Closing the screen goes through an interstitial ad first.
 */
package ora.lib.antivirus.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.DialogFragment;

import com.applovin.impl.ShowVirusResultOrPlayCleanAnimationTask;
import com.ironsource.lifecycle.d_2;
import com.ironsource.qj_2;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import app.ui.callback.AdEventListener;
import app.ui.callback.AdShowedListener;
import app.ui.callback.DeferredScanStateRunnable;
import app.ui.callback.ExitDialogClickListener;
import app.ui.callback.MainActivityClickListener;
import app.ui.callback.ScanProgressAnimationListener;
import app.ui.callback.ThreatDeleteClickListener;
import app.ui.callback.ViewClickListener;

import antiviruscontract.IAntivirusMainPresenter;
import antiviruscontract.IAntivirusMainView;

import app.core.RemoteConfig;
import scan.model.ScanResultSet;
import logging.Logger;
import model.AdPlacementHelper;
import model.CompressResultInfo;
import util.DateUtils2;
import qx.PremiumChecker;
import compat.ColorCompat;
import interstitial.ActivityCallbacks;
import ads.AdManager;
import activityresult.ActivityResultListener;
import adtype.AdType;
import mvpannotation.PresenterBinding;
import drawablecompat.DrawableHelper;
import kv.ScanItemView;
import popup.ThinkPopupMenu;
import threatlist.RiskThreatGroup;
import threatlist.SafeThreatGroup;
import threatlist.ThreatGroup;
import threatlist.RiskThreatMatcher;
import threatlist.SafeThreatMatcher;
import threatlist.ThreatAdapter;

import java.util.ArrayList;
import java.util.List;

import ora.lib.antivirus.model.DeviceRiskThreatData;
import ora.lib.antivirus.model.RiskThreatData;
import ora.lib.antivirus.model.SafetyThreatData;
import ora.lib.antivirus.model.ThreatData;
import ora.lib.antivirus.model.VirusRiskThreatData;
import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;
import ora.lib.antivirus.ui.view.PreserverAnimationLinearLayoutManager;
import ora.lib.antivirus.ui.view.ScanView;
import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.main.ui.view.TaskCompleteAnimView;

import storage.manager.ora.R;

@PresenterBinding(AntivirusMainPresenter.class)
public class AntivirusMainActivity extends PerformCleanActivity<IAntivirusMainPresenter> implements IAntivirusMainView, TaskCompleteAnimView.TaskCompleteListener, ActivityResultListener {
    /**
     * Shared logger, also used by openDevelopmentSettings and onActivityResult.
     */
    public static final Logger LOG3 = new Logger("AntivirusMainActivity");
    /**
     * Request code for the system uninstall screen, matched again in onActivityResult.
     */
    private static final int REQUEST_SINGLE_UNINSTALL = 0;
    public RelativeLayout main;
    public TitleBar titleBar;
    public TitleBar.TitleButton settingItem;
    public ViewFlipper flipper;
    public ScanItemView processScanView;
    public ScanItemView virusScanView;
    public ScanItemView malwareScanView;
    public ScanItemView fileScanView;
    public ImageView scanIconView;
    public ImageView shieldIconView;
    public TextView descView;
    public ProgressBar progressBar;
    public TextView progressText;
    /**
     * Every delayed step below (result reveal, result animation, deferred state change) is posted
     * here, so each runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TextView detectState;
    public TextView detectedDesc;
    public TextView scanDetailsText;
    public ThreatAdapter threatAdapter;
    public LinearLayout resultLayout;
    public ImageView okView;
    public TaskCompleteAnimView taskCompleteView;
    public TextView resultText;
    /**
     * Ad placement helper handed to the base class's clean fragment in onResumeAction.
     */
    public final AdPlacementHelper tracker = new AdPlacementHelper("N_TR_Antivirus");
    /**
     * True from startScanAnimation until showScanResult; while true, back press asks for
     * confirmation instead of leaving.
     */
    public boolean scanning = false;
    public boolean deep;
    public RelativeLayout bannerAdContainer, bannerAdPlaceholder;
    /**
     * Built by showFinishedResult and consumed by onResumeAction, so it is null until the result
     * page has been shown.
     */
    public CompressResultInfo resultInfo;
    public AdManager.BannerAd bannerAd;
    public ValueAnimator progressAnimator;
    public ObjectAnimator rotateAnimator;

    /**
     * Row taps in the threat list: device risks are resolved directly, every other threat gets a
     * popup with "ignore" as item 1, and virus threats also get "uninstall" as item 2. The else
     * branch casts to RiskThreatData, so it relies on every other clicked threat being one.
     */
    public final ThreatAdapter.Listener adapterListener = new ThreatAdapter.Listener() {
        @Override
        public void onThreatClicked(View row, ThreatData threat) {
            if (threat instanceof DeviceRiskThreatData) {
                resolveRisk((DeviceRiskThreatData) threat);
                return;
            }
            ThinkPopupMenu menu = new ThinkPopupMenu(row);
            menu.items.add(new ThinkPopupMenu.Item(1, getString(R.string.ignore)));
            if (threat instanceof VirusRiskThreatData) {
                menu.items.add(new ThinkPopupMenu.Item(2, getString(R.string.uninstall)));
                menu.listener = new VirusRiskThreatClickListener(new ThreatListCallback(AntivirusMainActivity.this), (VirusRiskThreatData) threat);
            } else {
                menu.listener = new ThreatClickListener(new ThreatListCallback(AntivirusMainActivity.this), (RiskThreatData) threat);
            }
            menu.show();
        }
    };

    /** A risk other than an app: a file is deleted once confirmed, the others are resolved at once. */
    public final void resolveRisk(DeviceRiskThreatData risk) {
        // The concrete presenter type is needed because the clipboard, realtime and removal calls
        // used below are called on AntivirusMainPresenter.
        AntivirusMainPresenter presenter = (AntivirusMainPresenter) presenterDelegate.getPresenter();
        switch (risk.type) {
            case DeviceRiskThreatData.TYPE_APK_FILE:
                // Deleting an APK file waits for the confirm dialog, which reads the threat back
                // from the "threat_data" argument key.
                ConfirmDeleteThreatDialog dialog = new ConfirmDeleteThreatDialog();
                Bundle args = new Bundle();
                args.putParcelable("threat_data", risk);
                dialog.setArguments(args);
                dialog.showSafely(this, "ConfirmDeleteThreatDialogFragment");
                break;
            case DeviceRiskThreatData.TYPE_CLIPBOARD:
                presenter.copyRiskThreatData(risk);
                break;
            case DeviceRiskThreatData.TYPE_REALTIME_OFF:
                presenter.enableRealtimeMonitor(risk);
                break;
            default:
                // Any other device risk opens developer settings and is dropped from the list at
                // once, even when the settings screen failed to open, because
                // openDevelopmentSettings only logs that failure.
                openDevelopmentSettings();
                presenter.onThreatRemoved(risk);
        }
    }

    /** The threat list's menu actions, acting through this screen. */
    public static final class ThreatListCallback {
        public final AntivirusMainActivity activity;

        public ThreatListCallback(AntivirusMainActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Gate for finish(): while false, finish() shows the exit interstitial instead of closing;
     * resumeAfterAd sets it so the next finish() really closes.
     */
    public boolean exitAllowed = false;

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void setProcessScanProgress(int progress) {
        processScanView.setProgressNum(progress);
    }

    @Override
    public final void completeProcessScan(int flaw) {
        // Listeners are removed before cancel so that cancelling does not fire their end or cancel
        // callbacks after the real process count has arrived.
        if (progressAnimator != null && progressAnimator.isStarted()) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
        processScanView.setProgressNum(flaw);
        processScanView.finishScanning();
    }

    @Override
    public final void setVirusScanProgress(int progress) {
        virusScanView.setProgressNum(progress);
    }

    @Override
    public final void completeVirusScan(int flaw) {
        virusScanView.setProgressNum(flaw);
        virusScanView.finishScanning();
    }

    @Override
    public final void setMalwareScanProgress(int progress) {
        malwareScanView.setProgressNum(progress);
    }

    @Override
    public final void completeMalwareScan(int flaw) {
        malwareScanView.setProgressNum(flaw);
        malwareScanView.finishScanning();
    }

    @Override
    public final void setFileScanProgress(int progress) {
        fileScanView.setProgressNum(progress);
    }

    @Override
    public final void setScanProgress(int progress) {
        progressText.setText(String.valueOf(progress));
        progressBar.setProgress(progress);
    }

    @Override
    public final void showVirusScanning() {
        descView.setText(R.string.desc_scan_virus);
        virusScanView.startScanning();
    }

    @Override
    public final void showMalwareScanning() {
        descView.setText(R.string.desc_scan_malware);
        malwareScanView.startScanning();
    }

    @Override
    public final void showFileScanning() {
        descView.setText(R.string.desc_scan_files);
        fileScanView.startScanning();
        // During the file stage the detail line shows the external storage root path.
        scanDetailsText.setText(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    @Override
    public final void startScanAnimation() {
        scanning = true;
        // Any earlier rotation is stopped first, so a second call (for example after a restore)
        // never leaves two infinite animators spinning the same icon.
        if (rotateAnimator != null) {
            rotateAnimator.removeAllListeners();
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        // One full turn every 800 ms, repeated forever with a linear interpolator so there is no
        // easing pause at the end of each turn; it stops only in onDestroy.
        rotateAnimator = ObjectAnimator.ofFloat(scanIconView, View.ROTATION, 0, 360f);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setDuration(800);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.start();
        processScanView.startScanning();
    }

    @Override
    public final void startProgressAnimation() {
        // Animates an int from 0 to 10 over 2 s; the values go to ScanProgressAnimationListener.
        // completeProcessScan cancels this animator if it is still running.
        progressAnimator = ValueAnimator.ofInt(0, 10);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setDuration(2000);
        progressAnimator.addUpdateListener(new ScanProgressAnimationListener(this));
        progressAnimator.start();
    }

    public final void finishWithDelay(boolean resolved) {
        long now = System.currentTimeMillis();
        // The stored time is what onCreate later compares against the remote
        // "ScanVirusInEntryInterval" to decide whether a new entry can skip the scan.
        SharedPreferences sharedPreferences = getSharedPreferences("antivirus", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
        if (editor != null) {
            editor.putLong("last_clean_threats_time", now);
            editor.apply();
        }
        DeferredScanStateRunnable deferredScanStateRunnable = new DeferredScanStateRunnable(this, resolved);
        // The state change runs 1.8 s later, carrying whether threats were resolved, so the last
        // removal stays visible before the screen moves on.
        handler.postDelayed(deferredScanStateRunnable, 1800);
    }

    @Override
    public final void onResumeAction() {
        // Hands the result text from showFinishedResult, the ad tracker and the OK image to the
        // base class's clean fragment inside the main layout.
        showCleanFragment(9, R.id.main, resultInfo, tracker, okView, 0);
    }

    @Override
    public final void showScanResult(ScanResultSet threatList) {
        scanning = false;
        // A still-open "confirm exit" dialog no longer applies once the scan is over, so it is
        // closed before the results are shown.
        DialogFragment confirmExitDialog = (DialogFragment) getSupportFragmentManager()
                .findFragmentByTag("ConfirmExitScanDialogFragment");
        if (confirmExitDialog != null) {
            if (confirmExitDialog instanceof ThinkDialogFragment) {
                ((ThinkDialogFragment) confirmExitDialog).dismissSafely(this);
            } else {
                try {
                    confirmExitDialog.dismiss();
                } catch (Exception e) {
                    // The dialog may already be detached; nothing to dismiss then.
                }
            }
        }
        // The summary counts only the risk items, as it does after a removal.
        int size = threatList.getTotalCount();
        updateThreatSummary(size);

        // The order of the groups matters: the risk group is index 0 and the safe group index 1,
        // and removeThreat casts by these indexes.
        List<ThreatGroup> groups = new ArrayList<>(3);
        List<ThreatData> riskThreat = new ArrayList<>();
        // The risk group merges four result lists in this order: apps, files, cache, then residual
        // items; otherItems become the safe group.
        riskThreat.addAll(threatList.appItems);
        riskThreat.addAll(threatList.fileItems);
        riskThreat.addAll(threatList.cacheItems);
        riskThreat.addAll(threatList.residualItems);
        RiskThreatGroup threatGroup = new RiskThreatGroup();
        threatGroup.title = getString(R.string.text_header_risk);
        threatGroup.iconResId = R.drawable.ic_vector_result_risk;
        threatGroup.threats = riskThreat;
        groups.add(threatGroup);
        List<ThreatData> safeThreat = threatList.otherItems;
        SafeThreatGroup safeGroup = new SafeThreatGroup();
        safeGroup.title = getString(R.string.text_header_safe);
        safeGroup.iconResId = R.drawable.ic_vector_result_safe;
        safeGroup.threats = safeThreat;
        groups.add(safeGroup);

        threatAdapter.setGroups(groups);
        threatAdapter.notifyDataSetChanged();

        // Only a deep scan records "has_deep_scan" in the antivirus preferences.
        if (deep) {
            SharedPreferences sharedPreferences = getSharedPreferences("antivirus", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean("has_deep_scan", true);
                editor.apply();
            }
        }

        // The next step is posted 1 s later and skipped if the activity is already closing, so it
        // never runs against a finishing screen.
        if (!isFinishing()) {
            ShowVirusResultOrPlayCleanAnimationTask r = new ShowVirusResultOrPlayCleanAnimationTask(this, 2);
            handler.postDelayed(r, 1000);
        }
    }

    public final void showFinishedResult(boolean resolved) {
        // The scanning banner is torn down before the result page replaces the scan views.
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        main.setBackgroundColor(ColorCompat.getColor(this, R.color.colorPrimary));
        getWindow().setStatusBarColor(ColorCompat.getColor(this, R.color.colorPrimary));
        DateUtils2.setLightStatusBar(getWindow(), false);
        flipper.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);

        // The result message also becomes the text of resultInfo, which onResumeAction later
        // passes to the clean fragment.
        String resultMsg = resolved ? getString(R.string.text_threats_resolved) : getString(R.string.text_no_threats_found);
        resultText.setText(resultMsg);
        resultInfo = new CompressResultInfo(getString(R.string.title_antivirus), resultMsg);
        // Clearing the groups empties the list behind the result page.
        threatAdapter.setGroups(null);
        threatAdapter.notifyDataSetChanged();
        titleBar.setVisibility(View.INVISIBLE);

        // The next step of the result page runs 500 ms after the layout switch.
        qj_2 r = new qj_2(this, 1);
        handler.postDelayed(r, 500);
    }

    @Override
    public final void removeThreat(ThreatData threatData) {
        if (threatData instanceof RiskThreatData) {
            // The threat is removed from the group it belongs to by type: risk threats from group
            // 0, safety threats from group 1, each matched by its own predicate.
            RiskThreatGroup group = (RiskThreatGroup) threatAdapter.groups.get(0);
            group.threats.removeIf(new RiskThreatMatcher(threatData));
        } else if (threatData instanceof SafetyThreatData) {
            SafeThreatGroup group = (SafeThreatGroup) threatAdapter.groups.get(1);
            group.threats.removeIf(new SafeThreatMatcher(threatData));
        }
        // Keep only the groups that still contain threats
        threatAdapter.visibleGroups = new ArrayList<>();
        for (int i = 0; i < threatAdapter.groups.size(); i++) {
            if (threatAdapter.groups.get(i).getItemCount() != 0) {
                threatAdapter.visibleGroups.add(threatAdapter.groups.get(i));
            }
        }
        threatAdapter.refreshGroups(threatAdapter.visibleGroups);
        threatAdapter.notifyDataSetChanged();
        // The summary counts only the risk group. Example: with 2 risks left, removing one gives
        // size 1, so icons stay red and the plural reads for 1; removing the last gives 0, which
        // switches to the safe state and starts finishWithDelay(true).
        int size = threatAdapter.groups == null || threatAdapter.groups.isEmpty() ? 0 : threatAdapter.groups.get(0).getItemCount();
        updateScanIcons(size);
        updateThreatSummary(size);
        if (size == 0) {
            finishWithDelay(true);
        }
    }

    @Override
    public final void setDetectedDesc(String desc) {
        scanDetailsText.setText(desc);
    }

    @Override
    public final void setDangerState(int type) {
        // Any positive type selects the red scan icon, shield and progress drawable; zero or
        // negative selects the normal ones.
        if (type > 0) {
            scanIconView.setImageResource(R.drawable.img_virus_scan_red);
            shieldIconView.setImageResource(R.drawable.ic_vector_scan_virus_shield_red);
            progressBar.setProgressDrawable(DrawableHelper.getDrawable(this, R.drawable.antivirus_progress_danger_indicator));
        } else {
            scanIconView.setImageResource(R.drawable.img_virus_scan);
            shieldIconView.setImageResource(R.drawable.ic_vector_scan_virus_shield);
            progressBar.setProgressDrawable(DrawableHelper.getDrawable(this, R.drawable.antivirus_progress_indicator));
        }
    }

    @Override
    public final void openDevelopmentSettings() {
        // Opens the system developer options in a new, cleared task.
        Intent intent = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // If no activity handles the intent, the error is logged and the method returns before the
        // toast, so the toast only appears after a successful launch.
        try {
            startActivity(intent);
        } catch (Exception e) {
            DateUtils2.LOG.error(null, e);
            LOG3.error("Fail to start development settings", null);
            return;
        }
        // The toast asks the user to turn off USB debugging in the screen that just opened.
        Toast.makeText(this, getString(R.string.text_toast_disable_usb_debugging), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onTaskComplete(TaskCompleteAnimView taskCompleteAnimView) {
        // The finished animation view is swapped for the static OK image before the next step runs
        // 500 ms later.
        taskCompleteAnimView.setVisibility(View.INVISIBLE);
        okView.setVisibility(View.VISIBLE);

        d_2 r = new d_2(this, 1);
        handler.postDelayed(r, 500);
    }

    public final void updateScanIcons(int detect) {
        // The presenter is told the new count before the icons change, so its count matches what
        // is drawn.
        presenterHolder.getPresenter().setThreatCount(detect);
        // Same icon and drawable switch as setDangerState: red for a positive count, normal for
        // zero.
        if (detect > 0) {
            scanIconView.setImageResource(R.drawable.img_virus_scan_red);
            shieldIconView.setImageResource(R.drawable.ic_vector_scan_virus_shield_red);
            progressBar.setProgressDrawable(DrawableHelper.getDrawable(this, R.drawable.antivirus_progress_danger_indicator));
        } else {
            scanIconView.setImageResource(R.drawable.img_virus_scan);
            shieldIconView.setImageResource(R.drawable.ic_vector_scan_virus_shield);
            progressBar.setProgressDrawable(DrawableHelper.getDrawable(this, R.drawable.antivirus_progress_indicator));
        }
    }

    public final void updateThreatSummary(int size) {
        if (size > 0) {
            detectState.setTextColor(ColorCompat.getColor(this, R.color.red_main));
            detectState.setText(R.string.text_threat_danger);
            // The plural string is picked and formatted with the same count, then parsed as HTML.
            // Example: size 3 selects the "other" quantity and fills in 3.
            detectedDesc.setText(Html.fromHtml(getResources().getQuantityString(R.plurals.desc_threats_found, size, size)));
        } else {
            detectState.setTextColor(ColorCompat.getColor(this, R.color.colorPrimary));
            detectState.setText(R.string.text_threat_safe);
            // With no threats the description line is hidden; nothing in this class shows it
            // again.
            detectedDesc.setVisibility(View.GONE);
        }
    }

    /** The exit interstitial is over, or could not show: the screen closes now. */
    public final void resumeAfterAd() {
        exitAllowed = true;
        finish();
    }

    @Override
    public final void finish() {
        if (exitAllowed) {
            super.finish();
            return;
        }
        // The first close attempt shows the "I_TRB_Antivirus" interstitial instead of finishing;
        // the listener receives the ad's outcome.
        AdEventListener callback = new AdEventListener(this);
        ActivityCallbacks.showInterstitialAd(this, "I_TRB_Antivirus", callback);
    }

    @Override
    public final void setFileProgress(int successState) {
        fileScanView.setProgressNum(successState);
    }

    /**
     * Two separate interstitial placements: one for back navigation and one for the result page.
     */
    @Override
    public final String getBackAdPlacement() {
        return "I_TRA_Antivirus";
    }
    @Override
    public final String getResultAdPlacement() {
        return "I_TRB_Antivirus";
    }
    @Override
    public final void uninstallThreat(RiskThreatData apkThreat) {
        // The package URI is built from the threat's a field and handed to the system uninstall
        // screen, whose result returns under REQUEST_SINGLE_UNINSTALL.
        Uri packageUri = Uri.parse("package:" + apkThreat.a);
        Intent uninstallIntent =
                new Intent(Intent.ACTION_DELETE, packageUri);
        startActivityForResult(uninstallIntent, REQUEST_SINGLE_UNINSTALL);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The result code is not checked, so the presenter is told after every return from the
            // uninstall screen, whether or not the user went ahead.
            case REQUEST_SINGLE_UNINSTALL: {
                LOG3.debug("==> onActivityResult: REQUEST_SINGLE_UNINSTALL");
                presenterHolder.getPresenter().onUninstallResult();
                break;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // During a scan back press opens the exit confirmation; its tag is the one showScanResult
        // looks up to close it.
        if (scanning) {
            new ConfirmExitScanDialog().showSafely(this, "ConfirmExitScanDialogFragment");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_main);
        // Both ads are preloaded before the views are set up, so they can be ready by the time the
        // scan needs them.
        AdManager.getInstance().preloadAd(AdType.Interstitial, "I_TRB_Antivirus");
        AdManager.getInstance().preloadAd(AdType.Banner, "B_AntivirusScanning");
        // The "deep_scan" extra defaults to false and decides whether the file scan stage is
        // shown.
        deep = getIntent().getBooleanExtra("deep_scan", false);

        titleBar = findViewById(R.id.title_bar);
        List<TitleBar.TitleButton> titleItem = new ArrayList<>();
        // The settings button is added to the title bar but hidden (visible set false, then
        // refresh) during this screen.
        settingItem = new TitleBar.TitleButton(new TitleBar.ButtonIcon(R.drawable.ic_vector_setting),
                new TitleBar.ButtonText(R.string.settings), new MainActivityClickListener(this));
        titleItem.add(settingItem);
        TitleBar.Configure titleBuilder = titleBar.getConfigure();
        titleBuilder.setTitle(R.string.title_antivirus);
        titleBar.backgroundColor = ColorCompat.getColor(titleBar.getContext(), R.color.transparent);
        titleBuilder.setBackListener(new ViewClickListener(this, 0));
        titleBar.titleButtons = titleItem;
        titleBuilder.apply();
        settingItem.visible = false;
        titleBar.refresh();

        flipper = findViewById(R.id.flipper);
        flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.virus_scan_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.virus_scan_out));
        ScanView vScan = findViewById(R.id.v_scan);
        main = findViewById(R.id.main);
        // The scan view holds the four stages in fixed order: process, virus, malware, file.
        processScanView = vScan.getItem(0);
        virusScanView = vScan.getItem(1);
        malwareScanView = vScan.getItem(2);
        fileScanView = vScan.getItem(3);
        fileScanView.setVisibility(deep ? View.VISIBLE : View.GONE);

        scanDetailsText = findViewById(R.id.tv_details);
        progressBar = findViewById(R.id.pb_progress);
        progressText = findViewById(R.id.tv_progress_value);
        scanIconView = findViewById(R.id.iv_scan);
        shieldIconView = findViewById(R.id.iv_scan_icon);
        descView = findViewById(R.id.tv_scan_procedure);
        detectState = findViewById(R.id.tv_threat_state);
        detectedDesc = findViewById(R.id.tv_threats_details);

        ThinkRecyclerView recyclerView = findViewById(R.id.rv_threats);
        threatAdapter = new ThreatAdapter(this);
        threatAdapter.listener = adapterListener;
        recyclerView.setAdapter(threatAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new PreserverAnimationLinearLayoutManager(this));

        resultLayout = findViewById(R.id.ll_result);
        okView = findViewById(R.id.iv_ok);

        taskCompleteView = findViewById(R.id.task_complete_anim_view);
        if (taskCompleteView != null) {
            taskCompleteView.setTaskCompleteAnimViewListener(this);
        }
        resultText = findViewById(R.id.tv_result_message);
        bannerAdContainer = findViewById(R.id.v_banner_ad_container);
        bannerAdPlaceholder = findViewById(R.id.v_banner_ad_placeholder);
        // The banner area is hidden for premium users, and for others when ads are turned off in
        // the "ad_config" preferences.
        if (!PremiumChecker.isPremium()) {
            SharedPreferences sharedPreferences = getSharedPreferences("ad_config", MODE_PRIVATE);
            boolean isOpen = sharedPreferences != null && sharedPreferences.getBoolean("is_ads_disabled", false);
            if (isOpen) {
                bannerAdContainer.setVisibility(View.INVISIBLE);
                bannerAdPlaceholder.setVisibility(View.GONE);
            }
        } else {
            bannerAdContainer.setVisibility(View.INVISIBLE);
            bannerAdPlaceholder.setVisibility(View.GONE);
        }

        SharedPreferences sp = getSharedPreferences("antivirus", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp == null ? null : sp.edit();
        if (editor != null) {
            // Every entry resets the count of upgraded apps that were not scanned to 0.
            editor.putInt("upgraded_non_scanned_apps_count", 0);
            editor.apply();
        }

        IAntivirusMainPresenter presenter = presenterHolder.getPresenter();

        // A fresh start decides whether to scan; a restore rebuilds the view from the presenter's
        // state.
        if (null == savedInstanceState) {
            long now = System.currentTimeMillis();
            sp = getSharedPreferences("antivirus", MODE_PRIVATE);
            long last = sp == null ? 0L : sp.getLong("last_clean_threats_time", 0L);
            // The scan is skipped when the last clean lies within the remote interval, unless
            // "always optimize" is on. Example: interval 600000 ms and a clean 300000 ms ago gives
            // 300000 < 600000, so the result page shows "no threats found". A default interval of
            // 0 never skips, and the now > last check ignores a clock set behind the stored time.
            if (now > last && now - last < RemoteConfig.getInstance().getLong(0L, "app", "ScanVirusInEntryInterval")) {
                SharedPreferences sharedPreferences = getSharedPreferences("main", MODE_PRIVATE);
                boolean isOpen = sharedPreferences != null && sharedPreferences.getBoolean("always_optimize_enabled", false);
                if (!isOpen) {
                    showFinishedResult(false);
                    exitAllowed = false;
                    return;
                }
            }

            sp = getSharedPreferences("antivirus", MODE_PRIVATE);
            // The first-time explanation toast shows once; the flag is written right after so
            // later entries skip it.
            if (sp == null || !sp.getBoolean("has_entered_antivirus", false)) {
                Toast.makeText(this, R.string.toast_virus_scan_first_time_explanation, Toast.LENGTH_LONG).show();
                sp = getSharedPreferences("antivirus", MODE_PRIVATE);
                editor = sp == null ? null : sp.edit();
                if (editor != null) {
                    editor.putBoolean("has_entered_antivirus", true);
                    editor.apply();
                }
            }
            // The scan starts before the banner request, and the banner is shown only if the ad
            // manager allows the placement.
            presenter.startScan(deep);
            if (AdManager.getInstance().shouldShowAd(AdType.Banner, "B_AntivirusScanning")) {
                bannerAd = AdManager.getInstance().showBannerAd(this, bannerAdContainer, "B_AntivirusScanning", new AdShowedListener(this));
            }
        } else {
            // On restore a finished scan re-shows its results, a running one only restarts the
            // rotation, and any other state closes the screen through the ad-gated finish().
            if (presenter.isScanCompleted()) {
                showScanResult(presenter.getScanResult());
            } else if (presenter.isScanning()) {
                startScanAnimation();
            } else {
                finish();
            }
        }

        // Resets the exit gate after setup, so no path through onCreate leaves finish() ungated.
        exitAllowed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public final void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // The rotation repeats forever, so it must be cancelled here; listeners are removed first
        // so the cancel fires no callbacks.
        if (rotateAnimator != null) {
            rotateAnimator.removeAllListeners();
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        super.onDestroy();
    }

    /**
     * Confirmation shown when leaving mid-scan: "continue" only closes the dialog, and "exit" goes
     * to ExitDialogClickListener with this fragment.
     */
    public static class ConfirmExitScanDialog extends ThinkDialogFragment.HostedDialogFragment<AntivirusMainActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.confirm);
            builder.setMessage(R.string.dialog_content_confirm_exit_scan_virus);
            builder.setPositiveButton(R.string.th_continue, null, true);
            builder.setNegativeButton(R.string.exit, new ExitDialogClickListener(this));
            // The exit button is drawn in gray text.
            final int color = ColorCompat.getColor(getActivity(), R.color.th_text_gray);
            builder.useNegativeButtonColor = true;
            builder.negativeButtonColor = color;
            return builder.create();
        }
    }

    public static class ConfirmDeleteThreatDialog extends ThinkDialogFragment.HostedDialogFragment<AntivirusMainActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // Reads the threat that resolveRisk stored under "threat_data"; the delete button
            // passes it to ThreatDeleteClickListener.
            ThreatData threatData = getArguments().getParcelable("threat_data");
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.confirm);
            builder.setMessage(R.string.dialog_title_confirm_to_delete);
            builder.setPositiveButton(R.string.delete, new ThreatDeleteClickListener(this, threatData), true);

            // Delete is drawn in red and cancel in gray, so the destructive choice stands out.
            final int color = ColorCompat.getColor(getActivity(), R.color.main_red);
            builder.usePositiveButtonColor = true;
            builder.positiveButtonColor = color;
            builder.setNegativeButton(R.string.cancel, null);
            final int greyColor = ColorCompat.getColor(getActivity(), R.color.th_text_gray);
            builder.useNegativeButtonColor = true;
            builder.negativeButtonColor = greyColor;
            return builder.create();
        }
    }

}
