package ora.lib.networktraffic.ui.presenter;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import im.AppExecutors;

import logging.Logger;

import mvppresenter.BasePresenter;

import networktrafficcontract.NetworkTrafficView;
import networktrafficcontract.TrafficPresenterApi;

import networktrafficmodel.TrafficRecord;
import networktrafficmodel.TrafficSummary;

import trafficmodel.AppTrafficInfo;

import util.Pair2;

/**
 * Measures mobile and Wi-Fi traffic from the system's network statistics for the chosen period:
 * 0 this month by day, 1 the last thirty days by day, 2 the last twenty-four hours by hour; and
 * per app over the whole period.
 */
public class NetworkTrafficMainPresenter extends BasePresenter<NetworkTrafficView> implements TrafficPresenterApi {
    public static final Logger logger = Logger.forClass(NetworkTrafficMainPresenter.class);

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Pair2<List<TrafficRecord>, TrafficSummary> result;
    /** Counts requests, so only the latest one's result is shown. */
    private int requestId;

    /** The first measurement: the result waits at least value ms, while the scan animation plays. */
    @Override
    public void startScan(int taskType, long value) {
        measure(taskType, value);
    }

    @Override
    public void loadTraffic(int taskType, long value) {
        measure(taskType, value);
    }

    @Override
    public Pair2<List<TrafficRecord>, TrafficSummary> getResult() {
        return result;
    }

    private void measure(int taskType, long minDurationMillis) {
        NetworkTrafficView view = getView();
        if (view == null) {
            return;
        }
        view.onScanStart();
        Context context = view.getContext().getApplicationContext();
        int id = ++requestId;
        long started = SystemClock.elapsedRealtime();
        AppExecutors.executor.execute(() -> {
            Pair2<List<TrafficRecord>, TrafficSummary> measured = query(context, taskType);
            long wait = Math.max(0, minDurationMillis - (SystemClock.elapsedRealtime() - started));
            handler.postDelayed(() -> {
                if (id != requestId) {
                    return;
                }
                result = measured;
                NetworkTrafficView v = getView();
                if (v != null) {
                    v.showScanResult(measured);
                }
            }, wait);
        });
    }

    /** The slot start times of the period, and its end. */
    static long[] slots(int taskType, long now) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        List<Long> starts = new ArrayList<>();
        if (taskType == 2) {
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.add(Calendar.HOUR_OF_DAY, -23);
            for (int i = 0; i < 24; i++) {
                starts.add(calendar.getTimeInMillis());
                calendar.add(Calendar.HOUR_OF_DAY, 1);
            }
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            int days = taskType == 0 ? calendar.get(Calendar.DAY_OF_MONTH) : 30;
            calendar.add(Calendar.DAY_OF_MONTH, -(days - 1));
            for (int i = 0; i < days; i++) {
                starts.add(calendar.getTimeInMillis());
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        long[] result = new long[starts.size() + 1];
        for (int i = 0; i < starts.size(); i++) {
            result[i] = starts.get(i);
        }
        result[starts.size()] = now;
        return result;
    }

    private static Pair2<List<TrafficRecord>, TrafficSummary> query(Context context, int taskType) {
        NetworkStatsManager statsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        long[] slots = slots(taskType, System.currentTimeMillis());
        List<TrafficRecord> records = new ArrayList<>();
        TrafficSummary summary = new TrafficSummary();
        if (statsManager == null) {
            return new Pair2<>(records, summary);
        }
        try {
            for (int i = 0; i < slots.length - 1; i++) {
                records.add(new TrafficRecord(slots[i],
                        deviceBytes(statsManager, ConnectivityManager.TYPE_MOBILE, slots[i], slots[i + 1]),
                        deviceBytes(statsManager, ConnectivityManager.TYPE_WIFI, slots[i], slots[i + 1])));
            }
            SparseArray<AppTrafficInfo> apps = new SparseArray<>();
            addAppBytes(statsManager, ConnectivityManager.TYPE_MOBILE, slots[0], slots[slots.length - 1], apps);
            addAppBytes(statsManager, ConnectivityManager.TYPE_WIFI, slots[0], slots[slots.length - 1], apps);
            PackageManager packageManager = context.getPackageManager();
            long maxMobile = 0;
            long maxWifi = 0;
            long maxTotal = 0;
            for (int i = 0; i < apps.size(); i++) {
                AppTrafficInfo info = apps.valueAt(i);
                String[] packages = packageManager.getPackagesForUid(info.uid);
                if (packages == null) {
                    continue;
                }
                for (String packageName : packages) {
                    try {
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                        info.packageNames.add(packageName);
                        info.appNames.add(packageManager.getApplicationLabel(applicationInfo).toString());
                    } catch (PackageManager.NameNotFoundException e) {
                        logger.debug("Package gone: " + packageName);
                    }
                }
                if (info.packageNames.isEmpty()) {
                    continue;
                }
                info.totalBytes = info.mobileBytes + info.wifiBytes;
                maxMobile = Math.max(maxMobile, info.mobileBytes);
                maxWifi = Math.max(maxWifi, info.wifiBytes);
                maxTotal = Math.max(maxTotal, info.totalBytes);
                summary.apps.add(info);
            }
            // Levels are percentages of the heaviest app, so its bar is full length.
            for (AppTrafficInfo info : summary.apps) {
                info.mobileUsageLevel = maxMobile == 0 ? 0 : (int) (info.mobileBytes * 100 / maxMobile);
                info.wifiUsageLevel = maxWifi == 0 ? 0 : (int) (info.wifiBytes * 100 / maxWifi);
                info.totalUsageLevel = maxTotal == 0 ? 0 : (int) (info.totalBytes * 100 / maxTotal);
            }
            Collections.sort(summary.apps, (a, b) -> Long.compare(b.totalBytes, a.totalBytes));
        } catch (RemoteException | SecurityException e) {
            logger.error("Fail to query network stats", e);
        }
        return new Pair2<>(records, summary);
    }

    private static long deviceBytes(NetworkStatsManager statsManager, int networkType, long start, long end) throws RemoteException {
        NetworkStats.Bucket bucket = statsManager.querySummaryForDevice(networkType, null, start, end);
        return bucket == null ? 0 : bucket.getRxBytes() + bucket.getTxBytes();
    }

    private static void addAppBytes(NetworkStatsManager statsManager, int networkType, long start, long end,
                                    SparseArray<AppTrafficInfo> apps) throws RemoteException {
        NetworkStats stats = statsManager.querySummary(networkType, null, start, end);
        if (stats == null) {
            return;
        }
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        while (stats.hasNextBucket()) {
            stats.getNextBucket(bucket);
            AppTrafficInfo info = apps.get(bucket.getUid());
            if (info == null) {
                info = new AppTrafficInfo(bucket.getUid());
                apps.put(bucket.getUid(), info);
            }
            long bytes = bucket.getRxBytes() + bucket.getTxBytes();
            if (networkType == ConnectivityManager.TYPE_MOBILE) {
                info.mobileBytes += bytes;
            } else {
                info.wifiBytes += bytes;
            }
        }
        stats.close();
    }

    @Override
    public void cancelTasks() {
        handler.removeCallbacksAndMessages(null);
    }
}
