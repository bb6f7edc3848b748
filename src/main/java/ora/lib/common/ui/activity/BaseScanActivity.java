/*
 * Gates a scan on storage access and then starts it. On Android 11 and later it checks for
 * all-files access and, if missing, opens the system settings page; earlier versions check and
 * request the two runtime storage permissions through the helper created in onCreate. Every
 * outcome funnels into handlePermissionResult, which records the start time and calls startScan
 * when granted, or calls onPermissionDenied and finishes otherwise. The helper is created in
 * onCreate and nulled in onDestroy, so the permission methods must only be called between the two.
 */
package ora.lib.common.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import io.bidmachine.ScanPermissionResultCallback;

import access.AccessPermissionHelper;

import ads.AdManager;

import logging.Logger;

import mvp.PhotoCompressSelectPresenter;

import permissions.TitledProgressDialog;

import settings.BatteryOptimizationHelper;

/**
 * 扫描页面的基类.
 */
public abstract class BaseScanActivity<P> extends PerformCleanActivity<P> {

    public static final Logger LOG4 = Logger.create(BaseScanActivity.class);

    public static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Elapsed-realtime milliseconds taken just before startScan runs; this monotonic clock keeps
     * scan durations unaffected by wall-clock changes.
     */
    public long scanStartTime;
    public TitledProgressDialog permissionHelper;

    public abstract void startScan();

    public abstract int getScanType();

    /**
     * 权限被拒绝时回调.
     */
    public abstract void onPermissionDenied();

    /**
     * 是否已获得所需的权限.
     */
    public final boolean hasStoragePermission() {
        // From Android 11 (R) all-files access replaces the legacy storage permissions, so the
        // permission helper is not consulted there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return AccessPermissionHelper.hasAllFilesAccess(this);
        } else {
            return permissionHelper.hasPermissions(STORAGE_PERMISSIONS);
        }
    }

    public final void handlePermissionResult(boolean isGranted) {
        // The settings page or permission dialog can return after the activity has begun
        // finishing; starting a scan or finishing again is then skipped.
        if (isFinishing()) {
            return;
        }

        if (isGranted) {
            scanStartTime = SystemClock.elapsedRealtime();
            startScan();
        } else {
            onPermissionDenied();
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1433: request code of the all-files-access settings page
        if (requestCode == 1433 && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // The result code is ignored; the real grant state is read back from the system,
            // because the settings page does not report it.
            if (Environment.isExternalStorageManager()) {
                handlePermissionResult(true);
            } else {
                LOG4.warn("Manager external storage permission not granted");
                handlePermissionResult(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionHelper = new TitledProgressDialog(this, getScanType());
        permissionHelper.attach();
    }

    @Override
    public void onDestroy() {
        permissionHelper.detach();
        permissionHelper = null;
        super.onDestroy();
    }

    /**
     * 请求存储权限（Android 11 及以上为所有文件访问权限）.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (AccessPermissionHelper.hasAllFilesAccess(this)) {
                handlePermissionResult(true);
                return;
            }

            try {
                BatteryOptimizationHelper.openAllFilesAccessSettings(this, 1433, true);
                AdManager.getInstance().showAd();
            } catch (Exception e) {
                // If opening the settings page fails, the standard all-files-access settings
                // intent is launched with the same request code, so onActivityResult handles both
                // routes alike.
                LOG4.error(null, e);
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), 1433);
                CommonGuideDialogActivity.showGuide(3, this);
                AdManager.getInstance().showAd();
            }

        } else {
            if (permissionHelper.hasPermissions(STORAGE_PERMISSIONS)) {
                handlePermissionResult(true);
                return;
            }

            // On older versions the outcome arrives through ScanPermissionResultCallback instead
            // of onActivityResult.
            ScanPermissionResultCallback callback = new ScanPermissionResultCallback(this);
            permissionHelper.requestPermissions(STORAGE_PERMISSIONS, callback, false, false);
            AdManager.getInstance().showAd();
        }
    }
}
