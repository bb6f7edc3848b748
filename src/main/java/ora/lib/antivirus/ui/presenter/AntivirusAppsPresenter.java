/*
 * Presenter that lets the apps view scan one installed package in the background and add packages
 * to the antivirus ignore table. scanPackage checks that the package is installed, then builds an
 * AppScanTask wired to the shared scanListener and runs it through TaskExecutor. The listener
 * posts each result to a main-looper handler. cancelAllTasks detaches that listener before
 * cancelling. addToIgnoreList writes to the database directly and then asks the view to refresh.
 */
package ora.lib.antivirus.ui.presenter;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.antivirus.AntivirusManager;

import app.dispatch2.ResultRunnable;
import cv.AppScanTask;
import ora.lib.common.avengine.model.ScanResult;

import eo.DateUtils2;

import hv.AntivirusAppsContract;
import hv.AntivirusAppsView;

import im.Logger;
import im.TaskExecutor;

import xn.BasePresenter;

import dbcore.AppLockDatabaseHelper;

public class AntivirusAppsPresenter extends BasePresenter<AntivirusAppsView> implements AntivirusAppsContract {
    public static final Logger LOG = Logger.forClass(AntivirusAppsPresenter.class);
    /**
     * Bound to the main looper, so scan results that the listener posts here are handled on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AppScanTask scanTask;
    /**
     * One listener instance is reused for every scan task; cancelAllTasks removes it from the task
     * it cancels.
     */
    public final AppScanTask.Listener scanListener = new ScanListener() {
        public long lastScanTime;

        @Override
        public void onScanComplete(ScanResult scanResult) {
            handler.post(new ResultRunnable(4, this, scanResult));
        }
    };

    /**
     * The scan task's listener, reaching back to this presenter.
     */
    public abstract class ScanListener implements AppScanTask.Listener {
        public final AntivirusAppsPresenter outer = AntivirusAppsPresenter.this;
    }

    @Override
    public void addToIgnoreList(final String pkgName) {
        AntivirusAppsView view = this.view;
        if (view == null) {
            return;
        }
        AntivirusManager manager = AntivirusManager.getInstance(view.getContext());
        AppLockDatabaseHelper dbHelper = manager.dbHelper;
        long currentTimeMillis = System.currentTimeMillis();
        ContentValues contentValues = new ContentValues();
        contentValues.put("package_name", pkgName);
        contentValues.put("timestamp", Long.valueOf(currentTimeMillis));
        // The insert runs on the caller's thread and finishes before the view is asked to refresh,
        // so the refreshed list can already include the new row.
        dbHelper.openHelper.getWritableDatabase().insert("antivirus_ignore_app", null, contentValues);
        view.refreshIgnoreList();
    }

    @Override
    public void cancelAllTasks() {
        AppScanTask appScanTask = this.scanTask;
        if (appScanTask != null) {
            // The listener is cleared before cancel, so a result that arrives afterwards is not
            // posted back to this presenter.
            appScanTask.listener = null;
            appScanTask.cancel(true);
            // Clearing the reference makes a second cancelAllTasks call do nothing.
            this.scanTask = null;
        }
    }

    @Override
    public void scanPackage(String pkg) {
        AntivirusAppsView view = this.view;
        if (view == null) {
            return;
        }
        Context appContext = view.getContext();
        // Only installed packages are scanned; any other name goes to showPackageNotInstalled.
        if (DateUtils2.isAppInstalled(appContext, pkg)) {
            // Each call replaces the stored task reference, so cancelAllTasks reaches only the
            // newest task.
            this.scanTask = new AppScanTask(appContext, pkg);
            this.scanTask.listener = this.scanListener;
            TaskExecutor.execute(this.scanTask, new Void[0]);
            return;
        }
        view.showPackageNotInstalled();
    }
}
