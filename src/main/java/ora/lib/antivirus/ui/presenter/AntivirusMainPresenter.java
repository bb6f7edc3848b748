/*
 * Presenter for the main antivirus screen. It starts and cancels quick or deep scans, keeps the
 * scan flags and result that the view reads, and acts on each threat the view reports: ignore,
 * delete a file, uninstall an app, fix, enable the realtime monitor or clear the clipboard. Every
 * action method returns early when no view is attached. Most of them end by calling
 * view.onThreatChanged so the list can update. currentRiskData remembers the threat chosen for
 * uninstall, so that checkUninstalledThreat can later test whether that app is gone.
 */
package ora.lib.antivirus.ui.presenter;

import android.content.ClipData;
import android.content.ContentValues;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.antivirus.AntivirusManager;
import app.antivirus.ScanOptions;
import app.antivirus.ScanTask;

import eo.DateUtils2;

import scan.model.ScanResultSet;

import hv.AntivirusMainContract;
import hv.AntivirusMainView;

import im.Logger;

import clipboard.ClipboardWatcher;

import jv.StartScanRunnable;

import java.io.File;

import ora.lib.antivirus.model.RiskThreatData;
import ora.lib.antivirus.model.ThreatData;
import ora.lib.antivirus.model.VirusRiskThreatData;

import sx.ScanEngine;

import xn.BasePresenter;

public class AntivirusMainPresenter extends BasePresenter<AntivirusMainView> implements AntivirusMainContract {
    public static final Logger LOG = Logger.forClass(AntivirusMainPresenter.class);
    public ScanTask scanTask;
    /**
     * startScan sets isScanning and clears isScanFinished before any work starts; the view reads
     * both through the getters below.
     */
    public boolean isScanning = false;
    public boolean isScanFinished = false;
    /**
     * Cleared by cancelScan, whether or not a task was running.
     */
    public ScanResultSet scanResult;
    /**
     * Set through setCurrentRiskData, including from removeThreat; read by checkUninstalledThreat.
     */
    public RiskThreatData currentRiskData;

    /**
     * Each scan gets a new config, so its ProgressGenerator starts again from 0.
     */
    public final class ScanConfig {
        public final ScanOptions options;
        public final AntivirusMainPresenter this$0 = AntivirusMainPresenter.this;
        public final ProgressGenerator progressGenerator = new ProgressGenerator();

        public ScanConfig(boolean fullScan) {
            options = new ScanOptions(fullScan);
        }
    }

    /** Progress shown while a scan stage runs: random, but never lower than shown before. */
    public static final class ProgressGenerator {
        private final java.util.Random random = new java.util.Random();
        private int last;

        /**
         * Returns from plus a random offset below until - from, but never less than the last value
         * returned. Example: last 35, from 20, until 40, random value 5 gives candidate 25, so 35
         * is returned. When until <= from, Math.max(1, ...) makes nextInt(1) return 0 and the
         * candidate is from.
         */
        public int next(int from, int until) {
            last = Math.max(last, from + random.nextInt(Math.max(1, until - from)));
            return last;
        }
    }

    @Override
    public void setCurrentRiskData(RiskThreatData data) {
        AntivirusMainView view = this.view;

        // With no view attached the data is not stored either, so checkUninstalledThreat keeps
        // seeing the earlier value.
        if (view == null) {
            return;
        }

        // Set the data
        currentRiskData = data;

        // Update UI with new data
        view.showRiskData(data);
    }

    @Override
    public void copyRiskThreatData(RiskThreatData data) {
        AntivirusMainView view = this.view;

        if (view == null) {
            return;
        }

        // The new primary clip has null text and the label clear_by_fc_ plus the current millis.
        // It replaces whatever the clipboard held; the threat data itself is not copied.
        ClipboardManager clipboardManager = ClipboardWatcher.getInstance(view.getContext()).clipboardManager;
        String now = String.valueOf(System.currentTimeMillis());
        clipboardManager.setPrimaryClip(ClipData.newPlainText("clear_by_fc_" + now, null));
        view.onThreatChanged(data);
    }

    @Override
    public void enableRealtimeMonitor(RiskThreatData data) {
        AntivirusMainView view = this.view;

        if (view == null) {
            return;
        }
        Context context = view.getContext();
        // apply() writes in the background, and the view is notified
        // without waiting for it.
        SharedPreferences sharedPreferences = context.getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                edit.putBoolean("is_realtime_monitor_enabled", true);
                edit.apply();
            }
        }

        view.onThreatChanged(data);
    }

    @Override
    public void fixRiskThreat(RiskThreatData data) {
        AntivirusMainView view = this.view;

        if (view == null) {
            return;
        }

        // The fix runs on its own thread, and the view is told of the change straight away,
        // without waiting for that thread.
        new Thread(new io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.f_2(2, view, data)).start();

        view.onThreatChanged(data);
    }

    @Override
    public void saveRiskIssueCount(int size) {
        AntivirusMainView view = this.view;

        if (view == null) {
            return;
        }

        AntivirusManager manager = AntivirusManager.getInstance(view.getContext());
        // Stores size under the key RiskIssueCount through the manager's reporter, using the
        // manager's app context.
        manager.reporter.putInt(manager.appContext, size, "RiskIssueCount");
    }

    @Override
    public void deleteThreatFile(ThreatData data) {
        AntivirusMainView view = this.view;

        if (view == null) {
            return;
        }

        // The view is notified only when delete() returns true; a missing or undeletable file
        // leaves the view as it was.
        if (new File(data.path).delete()) {
            view.onThreatChanged(data);
        }
    }

    @Override
    public void onRiskDataReady(RiskThreatData data) {
        AntivirusMainView view = this.view;

        if (view == null) {
            return;
        }

        view.refreshRiskView();
    }

    @Override
    public boolean isScanning() {
        return this.isScanning;
    }

    @Override
    public boolean isScanFinished() {
        return this.isScanFinished;
    }

    /** Puts the threat's app on the ignore list, so scans skip it, and takes it off the list. */
    public void ignoreThreat(ThreatData data) {
        AntivirusMainView view = this.view;
        String packageName = data.getPackageName();
        if (view == null || TextUtils.isEmpty(packageName)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        values.put("timestamp", System.currentTimeMillis());
        // CONFLICT_REPLACE means ignoring an app that is already listed replaces its row, updating
        // the timestamp, instead of failing.
        AntivirusManager.getInstance(view.getContext()).dbHelper.helper.getWritableDatabase()
                .insertWithOnConflict("antivirus_ignore_app", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        view.onThreatChanged(data);
    }

    /** Removes the risky app: the view asks the system to uninstall it. */
    public void removeThreat(VirusRiskThreatData data) {
        AntivirusMainView view = this.view;
        if (view == null) {
            return;
        }
        // Remembering the threat here lets checkUninstalledThreat confirm removal later;
        // setCurrentRiskData also shows the data in the view.
        setCurrentRiskData(data);
        view.uninstallThreat(data);
    }

    @Override
    public void onThreatRemoved(ThreatData removedData) {
        AntivirusMainView currentView = this.view;
        if (currentView == null) {
            return;
        }
        currentView.onThreatChanged(removedData);
    }

    @Override
    public ScanResultSet getScanResult() {
        return this.scanResult;
    }

    @Override
    public void cancelScan() {
        if(scanTask != null) {
            // Cancellation only sets flags (config cleared, cancelled, and the engine state's
            // cancelRequested); nothing here interrupts a thread, so the scan stops when its own
            // code reads them.
            scanTask.config = null;
            scanTask.cancelled = true;
            // Ask the running scan engine to stop
            ScanEngine engine = scanTask.scanController.scanClient.engine;
            ScanEngine.LOG.debug("==> cancel");
            engine.getState().cancelRequested = Boolean.TRUE;
            scanTask = null;
        }
        scanResult = null;
    }

    @Override
    public void startScan(boolean deepScan) {
        AntivirusMainView view = this.view;
        if (view == null) {
            return;
        }

        // The flags change before the thread starts, so isScanning() returns true as soon as
        // startScan returns.
        this.isScanning = true;
        this.isScanFinished = false;
        Context context = view.getContext();
        this.scanTask = new ScanTask(context);
        this.scanTask.config = new ScanConfig(deepScan);

        // The scan starts on a new thread with this presenter and the deep flag, keeping the work
        // off the caller's thread.
        new Thread(new StartScanRunnable(this, deepScan)).start();
    }

    @Override
    public void checkUninstalledThreat() {
        AntivirusMainView view = this.view;
        // The check needs an attached view, a remembered threat and a non-empty path, which is
        // passed as the package name below.
        if (view == null || currentRiskData == null || TextUtils.isEmpty(currentRiskData.path)) {
            return;
        }

        LOG.debug("==> currentUninstallThreatData is not null");
        // The view is told only once the app is no longer installed; while it is still installed
        // nothing changes, so the check can be repeated.
        if (!DateUtils2.isAppInstalled(view.getContext(), currentRiskData.path)) {
            view.onThreatChanged(currentRiskData);
        }
    }
}
