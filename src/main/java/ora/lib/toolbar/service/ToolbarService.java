/*
 * Runs the persistent toolbar as a foreground service whose ongoing notification carries two
 * custom RemoteViews layouts built by ToolbarRemoteViews. onCreate prepares the notification
 * channel, subscribes to the event bus, posts the foreground notification, watches the
 * post-notification app op, registers a dismissal receiver and joins the traffic monitor;
 * onDestroy reverses those registrations. Flashlight events and dismissals rebuild the views
 * through refreshNotification, which reads the static flashlight flag and the size pair. Follow-up
 * work runs on a single-thread executor that onDestroy shuts down, after which refreshNotification
 * stops queuing.
 */
package ora.lib.toolbar.service;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.graphics.ChannelBadgeConfig;
import app.graphics.ChannelLightConfig;
import app.graphics.ChannelSoundConfig;

import com.applovin.impl.DismissSyncDialogOrRefreshToolbarTask;
import com.google.android.gms.ads.internal.util.NotificationChannelApiGuard;
import com.ironsource.sh_2;

import org.greenrobot.eventbus.Subscribe;

import service.BaseService;

import network.NetworkRegistry;

import common.Logger;
import logging.ErrorReporter;

import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.ThreadMode;

import storage.manager.ora.R;

import toolbar.ToolbarRemoteViews;

import toolbar.support.OpChangedListener;
import toolbar.support.ToolbarChannelFactory;
import toolbar.support.ToolbarStateListener;

import toolbar.event.FlashlightEvent;

import traffic.TrafficMonitorProvider;

import network.traffic.TrafficMonitor;
import network.traffic.TrafficObserver;

import app.core.RemoteConfig;

import analytics.Analytics;

import receiver.ReceiverRegistrar;

import compat.ColorCompat;

import appstore.AppStoreHelper;

public class ToolbarService extends BaseService {

    public static final Logger LOG = new Logger("ToolbarService");

    public static final String ACTION_NOTIFICATION_DELETED =
            "ora.lib.toolbar.service.NOTIFICATION_DELETED";

    /**
     * Shared across instances and passed to every view build in this class; it is written by
     * onFlashlightStateUpdate.
     */
    public static boolean flashlightOn = false;
    /**
     * Size pair that refreshNotification compares to pick the shown value and its direction. Both
     * are volatile so writes from any thread are seen here; this class only reads them.
     */
    public static volatile long currentSize = 0;
    public static volatile long previousSize = 0;
    public NotificationManager notificationManager;
    public Notification notification;
    /**
     * Timestamp shown as the notification's when; it is -1 until the first build.
     */
    public long lastNotifyTime = -1;
    public NotificationDeleteReceiver deleteReceiver;
    /**
     * A single worker keeps follow-up tasks in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ToolbarBinder binder = new ToolbarBinder();

    public final ToolbarStateListener toolbarStateListener = new ToolbarStateListener(this);
    public final OpChangedListener opChangedListener = new OpChangedListener(this);

    @Override
    public final ToolbarBinder getBinder() {
        return binder;
    }

    public final void buildNotification(RemoteViews collapsedViews, RemoteViews expandedViews) {
        Context context = this.getApplicationContext();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "toolbar_service");
        // A random request code is used for each build, and 0x4000000 is
        // PendingIntent.FLAG_IMMUTABLE.
        PendingIntent deleteIntent = PendingIntent.getBroadcast(
                context, new Random().nextInt(), new Intent(ACTION_NOTIFICATION_DELETED),
                0x4000000
        );

        long time = System.currentTimeMillis();
        // Moves the shown time forward only when more than a minute has passed. With a last time
        // of 1000 ms, a build at 50000 keeps 1000, and one at 62000 takes 62000. The initial -1
        // makes the first build always set it.
        if (time - this.lastNotifyTime > 60000) {
            this.lastNotifyTime = time;
        }

        builder.setCustomContentView(collapsedViews);
        builder.setCustomBigContentView(expandedViews);

        builder.setDeleteIntent(deleteIntent);
        builder.setSmallIcon(R.drawable.keep_ic_notification);
        // Visibility 1 is VISIBILITY_PUBLIC, and priority 0 is PRIORITY_DEFAULT.
        builder.setVisibility(1);
        builder.setPriority(0);
        builder.setGroup("toolbar");
        builder.setWhen(this.lastNotifyTime);
        builder.setColor(ColorCompat.getColor(context, io.bidmachine.R.color.colorPrimary));
        builder.setOngoing(true);
        builder.setSound(null);
        // Only stores the built notification in the field; startForegroundNotification is what
        // posts it.
        this.notification = builder.build();
    }

    public final NotificationManager getNotificationManager() {
        // Fetched lazily and cached for later calls.
        if (this.notificationManager == null) {
            this.notificationManager =
                    (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        }
        return this.notificationManager;
    }

    public final void startForegroundNotification() {
        ToolbarRemoteViews views = ToolbarRemoteViews.getInstance(this);
        // The chained assignment caches the collapsed views in normalViews and also keeps them for
        // this notification.
        RemoteViews collapsedViews = views.normalViews = views.buildRemoteViews(
                R.layout.keep_notification_toolbar_collapsed, ToolbarService.flashlightOn);

        views = ToolbarRemoteViews.getInstance(this);
        views.compactViews = views.buildRemoteViews(R.layout.keep_notification_toolbar,
                ToolbarService.flashlightOn);

        this.buildNotification(collapsedViews, views.compactViews);
        try {
            // The same id is used each time, so repeated calls replace the existing foreground
            // notification. Failures are logged and reported instead of reaching the caller.
            this.startForeground(180702, this.notification);
            this.executor.execute(new DismissSyncDialogOrRefreshToolbarTask(this, 4));
        } catch (Exception e) {
            LOG.error(null, e);
            ErrorReporter.getInstance().reportError(e);
        }
    }

    public final void refreshNotification() {
        // Captured first, so the views show growth when currentSize exceeds previousSize. For
        // example, current 5 and previous 3 show 5 as an increase, while current 2 and previous 3
        // show 3.
        boolean isIncrease = ToolbarService.currentSize > ToolbarService.previousSize;

        ToolbarRemoteViews views = ToolbarRemoteViews.getInstance(this);
        RemoteViews collapsedViews = views.normalViews = views.buildRemoteViews(
                R.layout.keep_notification_toolbar_collapsed, ToolbarService.flashlightOn);

        views = ToolbarRemoteViews.getInstance(this);
        views.compactViews = views.buildRemoteViews(R.layout.keep_notification_toolbar,
                ToolbarService.flashlightOn);

        this.buildNotification(collapsedViews, views.compactViews);
        views = ToolbarRemoteViews.getInstance(this);
        boolean flashlightOn = ToolbarService.flashlightOn;
        long size = isIncrease ? ToolbarService.currentSize : ToolbarService.previousSize;

        // Rebuilds either layout if buildRemoteViews left it null, before updateRemoteViews uses
        // it.
        if (views.normalViews == null) {
            views.normalViews = views.buildRemoteViews(
                    R.layout.keep_notification_toolbar_collapsed, flashlightOn);
        }

        if (views.compactViews == null) {
            views.compactViews = views.buildRemoteViews(
                    R.layout.keep_notification_toolbar, flashlightOn);
        }

        views.updateRemoteViews(views.normalViews, flashlightOn, isIncrease, size);
        views.updateRemoteViews(views.compactViews, flashlightOn, isIncrease, size);
        // After onDestroy shuts the executor down, execute would throw RejectedExecutionException,
        // so the task is skipped.
        if (!this.executor.isShutdown()) {
            this.executor.execute(new sh_2(this, 3));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Notification channels exist from API 26; the channel is set up before
        // startForegroundNotification first posts.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = this.getNotificationManager();
            if (manager != null) {
                NotificationChannelApiGuard.b();

                NotificationChannel create = ToolbarChannelFactory.create(
                        getString(R.string.channel_name_toolbar)
                );

                ChannelSoundConfig.apply(create);
                ChannelLightConfig.apply(create);
                ChannelBadgeConfig.apply(create);
                manager.createNotificationChannel(create);
            }
        }

        // The check avoids the exception EventBus throws when the same subscriber is registered
        // twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

        this.startForegroundNotification();
        AppOpsManager appOpsManager = (AppOpsManager) this.getSystemService(APP_OPS_SERVICE);

        // On API 33 and above, the listener is told when the post-notification op changes mode.
        // Errors are logged and reported so that onCreate continues.
        if (Build.VERSION.SDK_INT >= 33) {
            try {
                appOpsManager.startWatchingMode(
                        "android:post_notification",
                        getPackageName(), this.opChangedListener
                );
            } catch (Exception e) {
                LOG.error(null, e);
                ErrorReporter.getInstance().reportError(e);
            }
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(ToolbarService.ACTION_NOTIFICATION_DELETED);
        // The dismissal receiver exists only on API 33 and above, which is why onDestroy
        // unregisters it only when it is non-null.
        if (Build.VERSION.SDK_INT >= 33) {
            ReceiverRegistrar.register(
                    this, this.deleteReceiver = new NotificationDeleteReceiver(),
                    filter
            );
        }

        TrafficMonitor monitor = TrafficMonitorProvider.getInstance(this).trafficMonitor;
        List<TrafficObserver> observers = monitor.observers;
        // Joins the monitor's shared observer list; onDestroy leaves it through
        // TrafficMonitorProvider.
        observers.add(this.toolbarStateListener);
        // The network listener is only registered for the first observer
        if (observers.size() == 1) {
            NetworkRegistry.getInstance(monitor.context).register(monitor.networkListener);
        }

        monitor.startMonitor();
        logging.Logger logger = AppStoreHelper.logger;
        // State 1 is COMPONENT_ENABLED_STATE_ENABLED and flag 1 is DONT_KILL_APP, so the whole
        // package is enabled without restarting it.
        this.getPackageManager()
                .setApplicationEnabledSetting(this.getPackageName(),
                        1, 1
                );
    }

    @Override
    public final void onDestroy() {
        NotificationDeleteReceiver deleteReceiver = this.deleteReceiver;
        if (deleteReceiver != null) {
            // Cleared after unregistering so that a second call cannot unregister it twice.
            this.unregisterReceiver(deleteReceiver);
            this.deleteReceiver = null;
        }

        if (Build.VERSION.SDK_INT >= 33) {
            // Failures to stop watching are ignored so that teardown continues.
            try {
                ((AppOpsManager) this.getSystemService(APP_OPS_SERVICE))
                        .stopWatchingMode(this.opChangedListener);
            } catch (Exception ignored) {
            }
        }

        // Passing true also removes the notification.
        this.stopForeground(true);
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }

        TrafficMonitorProvider.getInstance(this).unregisterObserver(this.toolbarStateListener);
        // shutdown lets already queued tasks finish but rejects new ones, which
        // refreshNotification checks for.
        this.executor.shutdown();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlashlightStateUpdate(FlashlightEvent event) {
        // Runs on the main thread. It stores the new state statically so later view builds use it,
        // then rebuilds the views.
        ToolbarService.flashlightOn = event.enabled;
        this.refreshNotification();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Each start command re-posts the foreground notification, and START_STICKY asks the
        // system to recreate the service after it is killed.
        this.startForegroundNotification();
        return START_STICKY;
    }

    /**
     * Returned from getBinder so that bound clients can reach this service instance directly.
     */
    public class ToolbarBinder extends LocalBinder {

        @Override
        public final ToolbarService getService() {
            return ToolbarService.this;
        }
    }

    public final class NotificationDeleteReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Only the deletion action counts; other intents are ignored.
                if (ToolbarService.ACTION_NOTIFICATION_DELETED.equals(intent.getAction())) {
                    Analytics.getInstance().logEvent("OTH_ToolbarDeleted", null);
                    // Rebuilds the views only when the remote flag is on. The flag defaults to
                    // false, so by default a dismissal just logs the event.
                    if (RemoteConfig.getInstance().getBoolean(
                            "app", "RestartToolbarWhenDismiss", false
                    )) {
                        Logger logger = ToolbarService.LOG;
                        ToolbarService.this.refreshNotification();
                    }
                }
            }
        }
    }
}
