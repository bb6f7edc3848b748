/*
 * Drives the main screen's scan and its start-up maintenance. startScan and cancelScan share the
 * scanTask field: one starts a task with the presenter's listener, the other detaches that
 * listener and cancels the task. scheduleBackgroundJobs runs once per screen creation and gates
 * each piece of work on a timestamp, either stored in SharedPreferences or, for recovery, taken
 * from the install time. It may start an app-name update task, a recovery task on its own thread
 * and up to five JobIntentService jobs, and always starts a license check.
 */
package ora.clean.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.JobIntentService;

import junk.clean.AppNameUpdateTask;

import callback.LicenseCallback;

import com.ironsource.ok_2;

import contract.MainContract;
import contract.MainView;

import im.AppContextHolder;
import core.Logger;
import im.TaskExecutor;

import io.bidmachine.MainScanCompleteListener;

import java.util.concurrent.TimeUnit;

import license.AccountType;
import license.LicenseRequest;

import licensestore.ConfigStore;

import licensing.LicenseManager;

import mvp.BasePresenter;

import mvpview.MvpView;

import ora.lib.applock.service.CleanLockedAppDBJobIntentService;
import ora.lib.junkclean.service.CleanPackageToNameDBJobIntentService;
import ora.lib.notificationclean.service.SyncNCConfigJobIntentService;
import ora.lib.similarphoto.service.CleanPhotoRecycleBinJobIntentService;
import ora.lib.whatsappcleaner.ui.service.CleanFileRecycleBinJobIntentService;

import recovery.ConfigProvider;
import recovery.RecoveryScanner;
import recovery.RecoveryTask;

import app.core.RemoteConfig;
import app.core.RemoteConfigValue;

import scan.ScanHelper;

import scantask.ScanTask;

public class MainPresenter extends BasePresenter implements MainContract {
    public static final Logger LOG = Logger.forClass(MainPresenter.class);
    /**
     * Holds the most recently started scan so cancelScan can stop it; null when no scan has
     * started or after cancelScan.
     */
    public ScanTask scanTask;
    public final MainScanCompleteListener scanListener = new MainScanCompleteListener(this);

    @Override
    public final void startScan() {
        MainView mainView = (MainView) view;
        if (mainView == null) {
            return;
        }
        Context context = mainView.getContext();
        // Each call builds a new task and overwrites the field, so the field refers only to the
        // newest scan.
        ScanTask scanTask = new ScanTask();
        scanTask.scanHelper = ScanHelper.getInstance(context);
        this.scanTask = scanTask;
        scanTask.listener = scanListener;
        TaskExecutor.execute(scanTask, new Void[0]);
    }

    @Override
    public final void cancelScan() {
        ScanTask scanTask = this.scanTask;
        if (scanTask != null) {
            // The listener is detached before cancel(true), so the cancelled task no longer holds
            // this presenter's listener.
            scanTask.listener = null;
            scanTask.cancel(true);
            this.scanTask = null;
        }
    }

    @Override
    public final void scheduleBackgroundJobs(MvpView mvpView) {

        // Using the application context keeps the tasks and jobs started below independent of the
        // activity that called this method.
        final Context appContext = ((MainView) mvpView).getContext().getApplicationContext();

        SharedPreferences mainPreferences = appContext.getSharedPreferences("main", Context.MODE_PRIVATE);
        long lastScanAppNameTime = mainPreferences == null ? -1 : mainPreferences.getLong("last_scan_app_name_time", -1);
        long delta = System.currentTimeMillis() - lastScanAppNameTime;
        // A value of -1, meaning never run, passes the first test; a run 30 hours ago gives a
        // delta of 108,000,000 ms, above 86,400,000, so it runs again; a clock set backwards gives
        // a negative delta and also runs. This method only reads the timestamp and never writes
        // it.
        if (lastScanAppNameTime <= 0 || delta < 0 || delta > 24 * 60 * 60 * 1000L) {
            AppNameUpdateTask task = new AppNameUpdateTask(appContext);
            task.contextHolder = new ok_2(appContext);
            TaskExecutor.execute(task, new Void[0]);
        }

        RecoveryScanner mgr = RecoveryScanner.getInstance();
        long thisTimeMs = System.currentTimeMillis();
        RemoteConfigValue configProvider = ConfigProvider.getConfig();

        // Without remote config the window is one day (86,400,000 ms); otherwise
        // "DelayTimeSinceFreshInstall" is read with one day as its default.
        long skipTimeSinceInstall = (configProvider == null ? TimeUnit.DAYS.toMillis(1) : configProvider.getLong(TimeUnit.DAYS.toMillis(1), "DelayTimeSinceFreshInstall"));
        long lastScanTime = mgr.installTime;
        // With the default window and an install two hours ago, the recovery scan is skipped; an
        // install time at or after the current time fails the first test and the scan runs.
        if (thisTimeMs > lastScanTime && thisTimeMs - lastScanTime < skipTimeSinceInstall) {
            RecoveryScanner.LOG.debug("Within skipTimeSinceInstall, no need to do DR");
        } else {
            // Runs on a plain new thread, not through TaskExecutor.
            new Thread(new RecoveryTask(mgr, appContext, thisTimeMs)).start();
        }

        // 调度清理应用程序包名到名称数据库作业服务
        long now = System.currentTimeMillis();
        SharedPreferences packageDbPreferences = appContext.getSharedPreferences("main", Context.MODE_PRIVATE);
        long lastCleanPkgDbJobTime = packageDbPreferences == null ? -1 : packageDbPreferences.getLong("last_clean_package_to_name_db_time", -1);
        long pkgDbJobDeltaTime = now - lastCleanPkgDbJobTime;
        // Unlike the app-name check, a stored value of 0 is not forced through; it fails the < 0
        // test and then passes the 4-day test, since its delta equals the current time.
        if (lastCleanPkgDbJobTime < 0 || pkgDbJobDeltaTime > 4 * 24 * 60 * 60 * 1000L || pkgDbJobDeltaTime < 0) {
            // Each JobIntentService class gets its own job id; the same id must be kept for a
            // given service class.
            JobIntentService.enqueueWork(appContext, CleanPackageToNameDBJobIntentService.class, 180904,
                    new Intent(appContext, CleanPackageToNameDBJobIntentService.class));
            SharedPreferences editPreferences = appContext.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = editPreferences == null ? null : editPreferences.edit();
            if (editor != null) {
                // The timestamp is written as soon as the work is enqueued, not when it finishes,
                // so a failed job waits for the next interval.
                editor.putLong("last_clean_package_to_name_db_time", now);
                editor.apply();
            }
        }

        // 调度应用锁清理本地应用数据库服务
        SharedPreferences appLockPreferences = appContext.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // Same pattern with a 5-day interval in the "app_lock" preferences.
        long lastCleanLockedAppDbJobTime = appLockPreferences == null ? -1 : appLockPreferences.getLong("last_clean_locked_app_db_time", -1);
        long lockedAppDbJobDeltaTime = now - lastCleanLockedAppDbJobTime;
        if (lastCleanLockedAppDbJobTime < 0 || lockedAppDbJobDeltaTime > 5 * 24 * 60 * 60 * 1000L || lockedAppDbJobDeltaTime < 0) {
            JobIntentService.enqueueWork(appContext, CleanLockedAppDBJobIntentService.class, 180905,
                    new Intent(appContext, CleanLockedAppDBJobIntentService.class));
            SharedPreferences editPreferences = appContext.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = editPreferences == null ? null : editPreferences.edit();
            if (editor != null) {
                editor.putLong("last_clean_locked_app_db_time", now);
                editor.apply();
            }
        }

        // 调度NC配置JobIntentService
        SharedPreferences telsaRaPreferences = appContext.getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
        long lastCleanNcDbJobTime = telsaRaPreferences == null ? -1 : telsaRaPreferences.getLong("last_sync_nc_config_time", -1);
        long ncDbJobDeltaTime = now - lastCleanNcDbJobTime;
        // Same pattern with a 6-day interval in the "notification_clean" preferences.
        if (lastCleanNcDbJobTime < 0 || ncDbJobDeltaTime > 6 * 24 * 60 * 60 * 1000L || ncDbJobDeltaTime < 0) {
            JobIntentService.enqueueWork(appContext, SyncNCConfigJobIntentService.class, 180906,
                    new Intent(appContext, SyncNCConfigJobIntentService.class));
            SharedPreferences editPreferences = appContext.getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = editPreferences == null ? null : editPreferences.edit();
            if (editor != null) {
                editor.putLong("last_sync_nc_config_time", now);
                editor.apply();
            }
        }

        SharedPreferences similarPhotoPreferences = appContext.getSharedPreferences("similar_photo", Context.MODE_PRIVATE);
        long lastCleanPhotoRecycledBinTime = similarPhotoPreferences == null ? -1 : similarPhotoPreferences.getLong("last_clean_recycled_photo_bin_time", -1);
        long photoRecycleBinDeltaTime = now - lastCleanPhotoRecycledBinTime;
        // One-day interval; the timestamp lives in the "similar_photo" preferences.
        if (lastCleanPhotoRecycledBinTime < 0 || photoRecycleBinDeltaTime > 24 * 60 * 60 * 1000L || photoRecycleBinDeltaTime < 0) {
            JobIntentService.enqueueWork(appContext, CleanPhotoRecycleBinJobIntentService.class, 180907,
                    new Intent(appContext, CleanPhotoRecycleBinJobIntentService.class));
            SharedPreferences editPreferences = appContext.getSharedPreferences("similar_photo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = editPreferences == null ? null : editPreferences.edit();
            if (editor != null) {
                editor.putLong("last_clean_recycled_photo_bin_time", now);
                editor.apply();
            }
        }

        SharedPreferences whatsappCleanerPreferences = appContext.getSharedPreferences("whatsapp_cleaner", Context.MODE_PRIVATE);
        long lastCleanFileRecycledBinTime = whatsappCleanerPreferences == null ? -1 : whatsappCleanerPreferences.getLong("last_clean_recycled_files_time", -1);
        long fileRecycledBinDeltaTime = now - lastCleanFileRecycledBinTime;
        // One-day interval for the file recycle bin, stored in its own preferences file and
        // enqueued under its own job id.
        if (lastCleanFileRecycledBinTime < 0 || fileRecycledBinDeltaTime > 24 * 60 * 60 * 1000L || fileRecycledBinDeltaTime < 0) {
            JobIntentService.enqueueWork(appContext, CleanFileRecycleBinJobIntentService.class, 191111,
                    new Intent(appContext, CleanFileRecycleBinJobIntentService.class));
            SharedPreferences editPreferences = appContext.getSharedPreferences("whatsapp_cleaner", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = editPreferences == null ? null : editPreferences.edit();
            if (editor != null) {
                editor.putLong("last_clean_recycled_files_time", now);
                editor.apply();
            }
        }

        LicenseManager licenseManager = LicenseManager.getInstance();
        LicenseCallback licenseCallback = new LicenseCallback(this);
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        // Additional package names for the license check come from remote config; the default is
        // null.
        String[] otherPackageNames = remoteConfig.getStringArray(remoteConfig.getKey("com_LicenseOtherPackageNames"), null);
        LicenseRequest request = new LicenseRequest();
        request.source = "default";
        request.accountType = AccountType.ANONYMOUS;
        Context context = licenseManager.context;
        // Whether every entry to the main screen forces a license check comes from ConfigStore and
        // defaults to false.
        boolean shouldCheck = ConfigStore.INSTANCE.getBoolean(context, "always_check_license_when_enter_main_ui ", false);
        request.alwaysCheck = shouldCheck;
        request.checkEnabled = true;
        request.forceCheck = false;
        // The package name comes from the license manager's context; the fallback below uses
        // AppContextHolder when it is null.
        request.packageName = context.getPackageName();
        request.otherPackageNames = otherPackageNames;
        request.accountType = AccountType.ANONYMOUS;
        request.source = "default";
        if (request.packageName == null) {
            request.packageName = AppContextHolder.appContext.getPackageName();
        }
        // The outcome goes to a LicenseCallback created with this presenter.
        licenseManager.checker.check(request, licenseCallback);
    }
}
