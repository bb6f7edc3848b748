package ora.lib.junkclean.ui.presenter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import app.cache.item.CacheItem;
import app.cache.item.JunkPackageItem;
import app.cache.item.KeyedItemList;
import app.cache.item.PackageItem;
import app.cache.item.ServiceItemList;
import app.dispatch2.PresenterRunnable;

import h00.JunkGroup;
import h00.ScanStatus;

import l00.ScanJunkPresenter2;
import l00.ScanJunkView;

import logging.Logger;

import model.JunkFinderEntry;

import mvppresenter.BasePresenter;

/**
 * Scans the shared storage for junk, each kind on its own thread: 0 installed apps' caches,
 * 1 ad files, 2 APK files of apps already installed, 3 files left by uninstalled apps, 4 more
 * (thumbnail caches). The view sees each kind's size grow, then the groups found with all but
 * the "more" kind selected.
 */
public class ScanJunkPresenter extends BasePresenter<ScanJunkView> implements ScanJunkPresenter2 {
    public static final Logger logger = Logger.forClass(ScanJunkPresenter.class);
    public static final int STATE_SCANNING = 1;
    public static final int STATE_FINISHED = 2;
    private static final int TYPE_COUNT = 5;

    /** Carries progress from the scan threads back to the presenter. */
    public final class ScanListener {
        public final ScanJunkPresenter outer = ScanJunkPresenter.this;
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ScanListener scanListener = new ScanListener();
    public JunkFinderEntry currentEntry;
    public final SparseArray<ScanStatus> statuses = new SparseArray<>();
    private ExecutorService executor;
    private final List<Future<?>> tasks = new ArrayList<>();

    @Override
    public void startScan(JunkFinderEntry entry, boolean rescan) {
        ScanJunkView view = getView();
        if (view == null) {
            return;
        }
        cancelTasks();
        currentEntry = entry;
        entry.progress = 0;
        Context context = view.getContext().getApplicationContext();
        statuses.clear();
        List<List<CacheItem>> found = new ArrayList<>();
        for (int type = 0; type < TYPE_COUNT; type++) {
            ScanStatus status = new ScanStatus();
            status.state = STATE_SCANNING;
            statuses.put(type, status);
            found.add(new ArrayList<>());
        }
        view.showScanState(statuses);
        executor = Executors.newFixedThreadPool(TYPE_COUNT);
        final ExecutorService pool = executor;
        AtomicInteger remaining = new AtomicInteger(TYPE_COUNT);
        for (int type = 0; type < TYPE_COUNT; type++) {
            final int scanType = type;
            final ScanStatus status = statuses.get(type);
            tasks.add(executor.submit(() -> {
                List<CacheItem> items = found.get(scanType);
                scan(context, scanType, items, status);
                status.state = STATE_FINISHED;
                final int left = remaining.decrementAndGet();
                handler.post(() -> {
                    if (pool.isShutdown()) {
                        return;
                    }
                    entry.progress = Math.max(entry.progress, (TYPE_COUNT - left) * 100 / TYPE_COUNT);
                    new PresenterRunnable(scanListener, 3).run();
                    ScanJunkView v = getView();
                    if (v != null) {
                        v.showScanState(statuses);
                    }
                    if (left == 0) {
                        showResult(found);
                    }
                });
            }));
        }
    }

    private void showResult(List<List<CacheItem>> found) {
        ScanJunkView view = getView();
        if (view == null) {
            return;
        }
        ArrayList<JunkGroup> groups = new ArrayList<>();
        HashSet<CacheItem> selected = new HashSet<>();
        for (int type = 0; type < TYPE_COUNT; type++) {
            List<CacheItem> items = found.get(type);
            if (items.isEmpty()) {
                continue;
            }
            JunkGroup group = new JunkGroup(type, items);
            groups.add(group);
            for (CacheItem item : items) {
                item.selected = type != 4;
                if (item.selected) {
                    selected.add(item);
                }
            }
        }
        view.showJunkItems(groups, selected);
    }

    private static void scan(Context context, int type, List<CacheItem> out, ScanStatus status) {
        File storage = Environment.getExternalStorageDirectory();
        PackageManager packageManager = context.getPackageManager();
        switch (type) {
            case 0: {
                File[] dataDirs = new File(storage, "Android/data").listFiles();
                if (dataDirs == null) {
                    return;
                }
                for (File dir : dataDirs) {
                    File cache = new File(dir, "cache");
                    long size = sizeOf(cache);
                    if (size <= 0 || !isInstalled(packageManager, dir.getName())) {
                        continue;
                    }
                    JunkPackageItem item = new JunkPackageItem(dir.getName());
                    item.name = labelOf(packageManager, dir.getName());
                    item.path = cache.getAbsolutePath();
                    item.items.add(cache.getAbsolutePath());
                    item.usage.set(size);
                    out.add(item);
                    status.size.addAndGet(size);
                }
                return;
            }
            case 1:
                // No ad-cache locations are known to this build, so this kind finds nothing.
                return;
            case 2: {
                List<File> apks = new ArrayList<>();
                collectApks(storage, apks, 0);
                for (File apk : apks) {
                    PackageInfo archive = packageManager.getPackageArchiveInfo(apk.getAbsolutePath(), 0);
                    if (archive == null) {
                        continue;
                    }
                    try {
                        PackageInfo installed = packageManager.getPackageInfo(archive.packageName, 0);
                        if (installed.getLongVersionCode() < archive.getLongVersionCode()) {
                            continue;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        continue;
                    }
                    PackageItem item = new PackageItem();
                    // The clean task deletes the file named by packageName.
                    item.packageName = apk.getAbsolutePath();
                    item.appName = labelOf(packageManager, archive.packageName);
                    item.name = apk.getName();
                    item.path = apk.getAbsolutePath();
                    item.usage.set(apk.length());
                    out.add(item);
                    status.size.addAndGet(apk.length());
                }
                return;
            }
            case 3: {
                for (String root : new String[]{"Android/data", "Android/obb"}) {
                    File[] dirs = new File(storage, root).listFiles();
                    if (dirs == null) {
                        continue;
                    }
                    for (File dir : dirs) {
                        if (isInstalled(packageManager, dir.getName())) {
                            continue;
                        }
                        long size = sizeOf(dir);
                        KeyedItemList item = new KeyedItemList(dir.getName());
                        item.name = dir.getName();
                        item.path = dir.getAbsolutePath();
                        item.items.add(dir.getAbsolutePath());
                        item.usage.set(size);
                        out.add(item);
                        status.size.addAndGet(size);
                    }
                }
                return;
            }
            default: {
                File thumbnails = new File(storage, Environment.DIRECTORY_DCIM + "/.thumbnails");
                long size = sizeOf(thumbnails);
                if (size > 0) {
                    ServiceItemList item = new ServiceItemList();
                    item.name = thumbnails.getName();
                    item.path = thumbnails.getAbsolutePath();
                    item.services.add(thumbnails.getAbsolutePath());
                    item.usage.set(size);
                    out.add(item);
                    status.size.addAndGet(size);
                }
            }
        }
    }

    private static boolean isInstalled(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String labelOf(PackageManager packageManager, String packageName) {
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            return packageManager.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    /** APK files in the first three folder levels of the shared storage, Android/ left out. */
    private static void collectApks(File dir, List<File> out, int depth) {
        File[] children = dir.listFiles();
        if (children == null || depth > 3) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (!(depth == 0 && child.getName().equals("Android"))) {
                    collectApks(child, out, depth + 1);
                }
            } else if (child.getName().toLowerCase().endsWith(".apk")) {
                out.add(child);
            }
        }
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        File[] children = file.listFiles();
        if (children == null) {
            return 0;
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    @Override
    public void cancelTasks() {
        handler.removeCallbacksAndMessages(null);
        for (Future<?> task : tasks) {
            task.cancel(true);
        }
        tasks.clear();
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }
}
