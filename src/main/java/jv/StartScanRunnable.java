package jv;

import android.content.ClipData;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.antivirus.AntivirusManager;
import app.antivirus.GuideRunnable;
import app.antivirus.MainRunnable;
import app.antivirus.MultiRunnable;
import app.antivirus.PresenterRunnable;
import app.antivirus.ScanTask;
import app.antivirus.ToolbarRunnable;
import clipboard.ClipboardWatcher;
import ora.lib.antivirus.model.AppVirusRiskThreatData;
import ora.lib.antivirus.model.DeviceRiskThreatData;
import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;
import scan.model.IgnoredApp;
import scan.model.ScanResultSet;
import storage.manager.ora.R;

/**
 * Runs one antivirus scan on its own thread: every installed app not on the ignore list, and for
 * a deep scan the APK files on the shared storage, go through the scan engine; then the device's
 * own risks are checked (clipboard content, real-time scan off, USB debugging on). Progress is
 * reported as items are checked, each threat as it is found, and the result once all are done. A
 * cancelled scan stops quietly.
 */
public final class StartScanRunnable implements Runnable {
    /** Progress is reported after this many checked items. */
    private static final int PROGRESS_STEP = 10;

    /** How deep the deep scan looks for APK files under the shared storage. */
    private static final int MAX_FOLDER_DEPTH = 4;

    public final AntivirusMainPresenter presenter;

    public final boolean deepScan;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public StartScanRunnable(AntivirusMainPresenter presenter, boolean deepScan) {
        this.presenter = presenter;
        this.deepScan = deepScan;
    }

    @Override
    public void run() {
        ScanTask task = presenter.scanTask;
        if (task == null) {
            return;
        }
        ScanResultSet result = new ScanResultSet();
        result.fileItems = new ArrayList();
        result.appItems = new ArrayList();
        result.cacheItems = new ArrayList();
        result.residualItems = new ArrayList();
        result.otherItems = new ArrayList();

        Context context = task.context;
        handler.post(new GuideRunnable(task, 0));
        List<String> ignored = new ArrayList<>();
        for (Object app : AntivirusManager.getInstance(context).getIgnoredApps()) {
            ignored.add(((IgnoredApp) app).packageName);
        }
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if (isCancelled(task)) {
                return;
            }
            if (info.applicationInfo == null || (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || context.getPackageName().equals(info.packageName) || ignored.contains(info.packageName)) {
                continue;
            }
            check(task, info.packageName);
            report(task, info.packageName,
                    packageManager.getApplicationLabel(info.applicationInfo).toString(),
                    task.scanController.scanClient.engine.checkApp(info.packageName));
        }
        if (deepScan) {
            ArrayList<File> apks = new ArrayList<>();
            collectApks(Environment.getExternalStorageDirectory(), apks, 0);
            for (File apk : apks) {
                if (isCancelled(task)) {
                    return;
                }
                check(task, apk.getAbsolutePath());
                if (task.scanController.scanClient.engine.checkFile(apk) != null) {
                    report(task, new DeviceRiskThreatData(DeviceRiskThreatData.TYPE_APK_FILE, apk.getAbsolutePath(), apk.getName()));
                }
            }
        }
        ClipData clip = ClipboardWatcher.getInstance(context).clipboardManager.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0 && !TextUtils.isEmpty(clip.getItemAt(0).getText())) {
            report(task, new DeviceRiskThreatData(DeviceRiskThreatData.TYPE_CLIPBOARD,
                    context.getString(R.string.text_risk_clear_clipboard), context.getString(R.string.text_clipboard_privacy_reminder)));
        }
        if (!context.getSharedPreferences("antivirus", Context.MODE_PRIVATE).getBoolean("is_realtime_monitor_enabled", true)) {
            report(task, new DeviceRiskThreatData(DeviceRiskThreatData.TYPE_REALTIME_OFF,
                    context.getString(R.string.text_risk_turn_on), context.getString(R.string.text_risk_realtime_off)));
        }
        if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1) {
            report(task, new DeviceRiskThreatData(DeviceRiskThreatData.TYPE_USB_DEBUGGING,
                    context.getString(R.string.text_risk_open_developer_settings), context.getString(R.string.text_risk_usb_debugging)));
        }
        if (isCancelled(task)) {
            return;
        }
        handler.post(new ToolbarRunnable(task, 0));
        for (Object threat : task.threats) {
            (threat instanceof AppVirusRiskThreatData ? result.appItems : result.fileItems).add(threat);
        }
        task.result = result;
        handler.post(new PresenterRunnable(task, 0));
    }

    private void check(ScanTask task, String item) {
        task.checkedItems.add(item);
        if (task.checkedItems.size() % PROGRESS_STEP == 0) {
            handler.post(new MultiRunnable(task, 0));
        }
    }

    private void report(ScanTask task, String path, String name, String virus) {
        if (virus != null) {
            report(task, new AppVirusRiskThreatData(path, name, virus));
        }
    }

    private void report(ScanTask task, Object threat) {
        task.threats.add(threat);
        handler.post(new MainRunnable(task, 0));
    }

    private static boolean isCancelled(ScanTask task) {
        return task.cancelled || Boolean.TRUE.equals(task.scanController.scanClient.engine.getState().cancelRequested);
    }

    private static void collectApks(File dir, List<File> out, int depth) {
        File[] children = dir.listFiles();
        if (children == null || depth > MAX_FOLDER_DEPTH) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (!(depth == 0 && "Android".equals(child.getName()))) {
                    collectApks(child, out, depth + 1);
                }
            } else if (child.getName().toLowerCase().endsWith(".apk")) {
                out.add(child);
            }
        }
    }
}
