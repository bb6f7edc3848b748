/*
 * Copies the installed APK of each package in packageNames into the backup directory, then reports
 * the start, the progress for each package and the final count to the presenter's view.
 * runInBackground uses packageNames and context without checks, so both must be set before the
 * task runs. presenterRef may be null, and then every view update is skipped. onTaskStarted
 * records lastProgressTime, which runInBackground reads to pace its loop. runInBackground
 * publishes a running count, which onProgressUpdate shows against packageNames.size(), and returns
 * the success count, which onTaskFinished compares with that same size.
 */
package backup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.applovin.adview.f_2;

import fileutils.FileUtils;
import fileutils.MediaStoreScanner;

import logging.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import ora.lib.appmanager.ui.presenter.AppManagerPresenter;

import appbackup.ApkBackupHelper;
import sw.AppManagerView;
import tasks.BaseAsyncTask;

public final class BackupApkTask extends BaseAsyncTask {

    public static final Logger LOG = Logger.forClass(BackupApkTask.class);

    public AppManagerPresenter.BackupListener presenterRef;
    public HashSet packageNames;
    /**
     * Set only once, in onTaskStarted, so the pacing in runInBackground measures time since the
     * whole task began, not since the last package.
     */
    public long lastProgressTime;

    @SuppressLint({"StaticFieldLeak"})
    public Context context;

    // This constructor always fails.
    public BackupApkTask() {
        throw null;
    }

    @Override
    public final void onTaskFinished(Object result) {
        HashSet packageList = packageNames;
        AppManagerPresenter.BackupListener ref = presenterRef;
        if (ref != null) {
            // result is the Integer returned by runInBackground. For example, 3 of 4 packages
            // copied gives showBackupResult(3, 4, false); only an equal count marks the backup
            // complete.
            int presenterCount = ((Integer) result).intValue();
            int totalPackages = packageList.size();
            boolean isComplete = presenterCount == totalPackages;

            AppManagerPresenter presenter = ref.outer;
            AppManagerView view = (AppManagerView) presenter.view;
            if (view != null) {
                view.showBackupResult(presenterCount, totalPackages, isComplete);
                // The pending flag is cleared before posting, so the queued action runs once per
                // pending request, on the main thread.
                if (presenter.hasPendingAction) {
                    presenter.hasPendingAction = false;
                    new Handler(Looper.getMainLooper())
                            .post(new f_2(ref, 1));
                }
            }
        }
    }

    @Override
    public final void onTaskStarted() {
        lastProgressTime = SystemClock.elapsedRealtime();
        AppManagerPresenter.BackupListener ref = presenterRef;
        if (ref != null) {
            int totalPackages = packageNames.size();
            AppManagerView view = (AppManagerView) ref.outer.view;
            if (view != null) {
                view.showBackupStarted(totalPackages, taskId);
            }
        }
    }

    @Override
    public final Object runInBackground(Object[] voids) {
        int successCount = 0;
        int processedCount = 0;
        Context context = this.context;
        ApkBackupHelper backupUtil = ApkBackupHelper.getInstance(context);
        ArrayList backedUpFiles = new ArrayList();
        HashSet packages = packageNames;

        // HashSet iteration order is unspecified, so packages are backed up in no fixed order.
        // processedCount also counts failures, so progress reaches the total even when copies
        // fail.
        for (String packageName : (HashSet<String>) packages) {
            processedCount++;
            publishProgress(new Integer[]{processedCount});

            String backupDir = ApkBackupHelper.getBackupDirPath();

            File dir = new File(backupDir);
            FileUtils.makeDirs(dir);

            PackageManager pm = backupUtil.context.getPackageManager();
            String backupFilePath = null;
            boolean success = false;
            try {
                PackageInfo info = pm.getPackageInfo(packageName, 0);
                if (info != null) {
                    ApplicationInfo appInfo = info.applicationInfo;
                    String sourceDir = appInfo.sourceDir;
                    String appName = appInfo.loadLabel(pm).toString();
                    String versionName = info.versionName;

                    // The path is the backup directory plus label + "_" + versionName + ".apk".
                    // For example, label "Notes" with version "2.1" gives .../Notes_2.1.apk. Two
                    // packages with the same label and version map to one path, and a null
                    // versionName is appended as the text null.
                    StringBuilder pathBuilder = new StringBuilder();
                    pathBuilder.append(backupDir);
                    pathBuilder.append(File.separator);
                    pathBuilder.append(appName);
                    pathBuilder.append("_");
                    pathBuilder.append(versionName);
                    pathBuilder.append(".apk");
                    String filePath = pathBuilder.toString();

                    try {
                        File backupFile = new File(filePath);
                        // An existing file at that path is deleted first, so backing up the same
                        // label and version again replaces the earlier copy.
                        if (backupFile.exists()) {
                            backupFile.delete();
                        }
                        FileUtils.copyFile(new File(sourceDir), backupFile);
                        MediaStoreScanner.scanFile(backupUtil.context, null, backupFile.getAbsolutePath());
                        success = true;
                        backupFilePath = filePath;
                    } catch (IOException e) {
                        ApkBackupHelper.LOG.error(null, e);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                ApkBackupHelper.LOG.error(null, e);
            }

            if (success) {
                if (backupFilePath != null) {
                    backedUpFiles.add(backupFilePath);
                }
                successCount++;
            }
            // While fewer than 3000 ms have passed since onTaskStarted, each package is followed
            // by a sleep: 500 ms when there are more than three packages, otherwise 1000 ms. For
            // example, with two packages each early backup takes at least a second. An interrupt
            // only ends the current sleep.
            long timeSinceProgress = SystemClock.elapsedRealtime() - lastProgressTime;
            if (timeSinceProgress < 3000L) {
                try {
                    long sleepMs = packages.size() > 3 ? 500L : 1000L;
                    Thread.sleep(sleepMs);
                } catch (InterruptedException ignored) {
                }
            }
        }

        // On top of the scan for each file inside the loop, all copied paths are handed to the
        // media store again in one batch. This step is skipped when no copy succeeded.
        if (!backedUpFiles.isEmpty()) {
            String msg = "ask media store to scan new backup apk files, file count:" + backedUpFiles.size();
            LOG.info(msg);
            MediaStoreScanner.scanFiles(context, backedUpFiles);
        }

        // Boxed to Integer here; onTaskFinished unboxes it.
        return successCount;
    }

    @Override
    public final void onProgressUpdate(Object[] progress) {
        Integer[] values = (Integer[]) progress;
        AppManagerPresenter.BackupListener ref = presenterRef;
        if (ref != null) {
            int total = packageNames.size();
            // values[0] is the 1-based count of packages attempted so far, shown against the size
            // of the full set.
            int current = values[0];
            AppManagerView view = (AppManagerView) ref.outer.view;
            if (view != null) {
                view.showBackupProgress(current, total);
            }
        }
    }

    /**
     * Leaves every field unset. The caller assigns packageNames, context and, optionally,
     * presenterRef before starting the task.
     */
    public BackupApkTask(int ignored) {
    }
}
