package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import app.battery.BatteryMonitor;
import app.battery.ChargeSampleTask;
import app.battery.DrainSampleTask;
import app.battery.TemperatureCheckTask;
import app.events.OverheatEvent;

import network.traffic.TrafficMonitor;
import network.traffic.TrafficObserver;

import androidx.test.core.app.ApplicationProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import ad.revenue.AdEventHub;
import adrevenue.AdRevenueData;

import ora.lib.application.ApplicationDelegateManager;
import ora.clean.ui.activity.MainActivity;
import ora.lib.main.ui.activity.LandingActivity;
import speed.TrafficStats2;
import traffic.TrafficManager;

/** The background work the start sets up: battery sampling, traffic, new-app hook, ad revenue. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    /** Receives the overheat event the temperature check posts. */
    public static class OverheatSubscriber {
        public int count;
        // The start's own 60 s timers (one per test's application) post too, on their threads.
        private final Thread thread = Thread.currentThread();

        @Subscribe
        public void onOverheat(OverheatEvent event) {
            if (Thread.currentThread() == thread) {
                count++;
            }
        }
    }

    private static void sendBattery(Context app, int level, int status, int plugged, int temperature) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level)
                .putExtra("scale", 100).putExtra("status", status).putExtra("plugged", plugged)
                .putExtra("temperature", temperature);
        app.sendStickyBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void batterySamplesChargeDrainAndTemperature() {
        // The monitor the start registered for battery broadcasts.
        BatteryMonitor monitor = BatteryMonitor.instance;
        Context app = monitor.context;

        sendBattery(app, 40, 2, 1, 305);
        assertEquals(40f, monitor.getBatteryPercent(), 0f);
        assertTrue(monitor.isCharging());
        monitor.chargeRecords.clear();
        new ChargeSampleTask(monitor).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        sendBattery(app, 45, 2, 1, 305);
        new ChargeSampleTask(monitor).run();
        // 5% in 10 minutes is 0.5% a minute; the other 55% take 110 minutes.
        assertEquals(0.5f, app.getSharedPreferences("battery", 0).getFloat("battery_charge_speed", 0), 1e-4f);
        assertEquals(110 * 60000L, monitor.chargeTimeMillis, 1000);

        sendBattery(app, 80, 3, 0, 305);
        assertFalse(monitor.isCharging());
        monitor.drainRecords.clear();
        new DrainSampleTask(monitor).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        sendBattery(app, 76, 3, 0, 305);
        new DrainSampleTask(monitor).run();
        // 4% in 20 minutes is 0.2% a minute; 76% last 380 minutes.
        assertEquals(0.2f, app.getSharedPreferences("battery", 0).getFloat("battery_drain_speed", 0), 1e-4f);
        assertEquals(380 * 60000L, monitor.drainTimeMillis, 1000);

        // A fall of 30% in a minute is clamped to the fastest drain, 0.556% a minute.
        monitor.drainRecords.clear();
        new DrainSampleTask(monitor).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        sendBattery(app, 46, 3, 0, 305);
        new DrainSampleTask(monitor).run();
        assertEquals(0.556f, app.getSharedPreferences("battery", 0).getFloat("battery_drain_speed", 0), 1e-4f);

        OverheatSubscriber subscriber = new OverheatSubscriber();
        EventBus.getDefault().register(subscriber);
        new TemperatureCheckTask(monitor).run();
        sendBattery(app, 46, 3, 0, -1);
        new TemperatureCheckTask(monitor).run();
        EventBus.getDefault().unregister(subscriber);
        assertEquals(1, subscriber.count);
    }

    /** The network receives 40,000 bytes and sends 8,000 in the 4 s after the monitor's baseline. */
    static void trafficInFourSeconds(TrafficMonitor monitor) {
        // The baseline for the next sample: the totals and the time now (an earlier test's
        // device clock may have run ahead of this one's).
        monitor.lastRxBytes = TrafficStats.getTotalRxBytes();
        monitor.lastTxBytes = TrafficStats.getTotalTxBytes();
        monitor.lastSampleTime = SystemClock.elapsedRealtime();
        ShadowTrafficStats.setTotalRxBytes((int) monitor.lastRxBytes + 40000);
        ShadowTrafficStats.setTotalTxBytes((int) monitor.lastTxBytes + 8000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void trafficMonitorReportsSpeedToObservers() throws Exception {
        TrafficMonitor monitor = TrafficMonitor.instance;
        trafficInFourSeconds(monitor);

        CountDownLatch sampled = new CountDownLatch(1);
        AtomicReference<TrafficStats2> speed = new AtomicReference<>();
        TrafficObserver observer = stats -> {
            speed.set((TrafficStats2) stats);
            sampled.countDown();
        };
        monitor.observers.add(observer);
        monitor.startMonitor();
        try {
            assertTrue(sampled.await(10, TimeUnit.SECONDS));
        } finally {
            TrafficManager.getInstance(monitor.context).removeListener(observer);
        }
        assertEquals(10000, speed.get().downloadSpeed);
        assertEquals(2000, speed.get().uploadSpeed);
        assertEquals(TrafficStats.getTotalRxBytes(), monitor.lastRxBytes);
    }

    @Test
    public void newAppInstalledOffersVirusScan() {
        Context app = ApplicationDelegateManager.instance.application;
        app.getSharedPreferences("notification_reminder", 0).edit()
                .putBoolean("remind_app_install_enabled", true).commit();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.newgame";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "New Game";
        shadowOf(app.getPackageManager()).installPackage(info);

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED,
                Uri.parse("package:" + info.packageName)));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification posted = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "New Game".equals(n.extras.getString(Notification.EXTRA_TITLE)))
                .findFirst().orElse(null);
        assertNotNull(posted);
        assertEquals(app.getString(R.string.alerts_msg_app_installed),
                posted.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals("antivirus", open.getStringExtra("to_feature"));
    }

    @Test
    public void adRevenueReachesAnalyticsStandIns() {
        // The launcher starts analytics and ads as the app does.
        Robolectric.buildActivity(LandingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AdEventHub hub = AdEventHub.getInstance();
        hub.context.getSharedPreferences("th_revenue_config", 0).edit().clear().commit();
        AdRevenueData ad = new AdRevenueData();
        ad.mediation = "max";
        ad.adPlatform = "max";
        ad.adSource = "applovin_sdk";
        ad.format = "INTERSTITIAL";
        ad.currency = "USD";
        ad.revenue = 0.006;
        ad.scene = "I_Test";

        ShadowLog.clear();
        hub.listener.report(ad);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("FA", "Logging event: th_ad_impression"));
        assertTrue(logged("FA", "Logging event: ad_impression"));
        assertTrue(logged("Singular", "ad revenue"));
        assertFalse(logged("FA", "Logging event: th_revenue,"));

        // The second report takes the sum past 0.01: it is sent once and starts again from 0.
        hub.listener.report(ad);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("FA", "Logging event: th_revenue,"));
        assertEquals(0f, hub.context.getSharedPreferences("th_revenue_config", 0).getFloat("ad_revenue_sum", -1), 0f);
    }

    @Test
    public void openingMainSchedulesEachCleanupJobOncePerInterval() {
        Context app = ApplicationProvider.getApplicationContext();
        app.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putInt("launch_times", 3).commit();
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // The JobIntentService enqueuer keeps the first scheduler it meets, so only this test
        // opens the main screen in this class.
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        Set<Integer> ids = new TreeSet<>();
        for (JobInfo job : jobs.getAllPendingJobs()) {
            ids.add(job.getId());
        }
        assertEquals(new TreeSet<>(Arrays.asList(180904, 180905, 180906, 180907, 191111)), ids);
        jobs.cancelAll();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(jobs.getAllPendingJobs().isEmpty());
    }

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }
}
