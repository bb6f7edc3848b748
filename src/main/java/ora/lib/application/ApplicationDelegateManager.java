/*
 * Runs the application's startup sequence: ApplicationDelegateManager is built from the
 * MainApplication and its AppInitConfig, and init() then sets up push, tracking, remote config,
 * install referrer, app registry listeners, traffic, antivirus alarm, battery, storage, receivers,
 * widgets and background work in a fixed order. Most steps reach shared state through static
 * singletons and the "main" SharedPreferences file, which holds version_code, install_time,
 * fresh_install_version_code and ora_lib_version_code. Version bookkeeping must run before the
 * remote-config step, because that step reads install_time and fresh_install_version_code back
 * from "main". Longer work is handed to executors, threads, timers, handlers and broadcast
 * receivers rather than run inline. A static getSig helper returns the app's signing certificate
 * as lowercase hex.
 */
package ora.lib.application;

import a5.ModuleInitTask;
import a5.MessageFormatter;

import app.sdk.glue.SdkCallback;

import aj.TokenCompleteListener;

import ak.TokenProvider;

import app.core.InstallInfo;
import app.core.RemoteConfig;
import app.core.RemoteConfigDefaults;
import app.core.RemoteConfigHelper;
import app.core.RemoteConfigInitializer;
import app.core.RemoteConfigListener;
import app.core.FetchCompleteListener;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.TrafficStats;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import av.ContextTask;

import bj.ImmediateExecutor;

import app.core2.CallbackHolder;

import app.antivirus.AntivirusManager;
import app.antivirus.AppInstallListener;

import bw.PermissionUtil;

import com.android.installreferrer.api.InstallReferrerClient;
import com.applovin.impl.InitAdManagerTask;
import com.applovin.impl.ClearTempFilesTask;
import com.applovin.impl.UpdateBatteryWidgetsTask;
import com.applovin.impl.sdk.r1_2;
import com.google.android.gms.ads.internal.util.NotificationChannelApiGuard;
import com.google.android.gms.common.annotation.KeepName;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import cy.TrafficMonitorProvider;

import d00.AppInfoItem;

import org.greenrobot.eventbus.EventBus;

import appinit.AppInitConfig;

import network.traffic.TrafficMonitor;

import eo.ServiceStarter;

import fn.HashUtils;

import app.ui.callback.DeferredTaskRunnable;

import ho.AdManager;

import hx.ClipboardHelper;

import hy.AppRegistry;
import hy.PackageChangeReceiver;
import hy.PackageEventCenter;

import i7.LogHelper;

import app.lib.listeners.TokenRunnable;

import im.AppContext;
import im.AppContextHolder;
import im.AppExecutors;
import im.CrashReporter;
import im.InstallSourceListener;
import im.InstallSourceRecorder;
import im.Logger;

import io.bidmachine.media3.exoplayer.PushTokenFailureListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ThreadPoolExecutor;

import jy.StorageMonitor;
import jy.StoragePackageListener;

import lo.SdkInitManager;
import lo.SdkInitTask;

import lv.StatsManager;

import mv.PermissionChecker;

import n10.SettingsHelper;

import nw.BatteryItem;

import o10.ScanCheck;
import o10.ScanItem;

import ora.clean.MainApplication;
import ora.lib.antivirus.business.receiver.AntivirusPatternUpdateNotificationReceiver;
import ora.lib.toolbar.service.ToolbarService;
import ora.lib.widget.provider.WidgetHandler;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import q50.WidgetUpdater;

import qx.AccessPermissionHelper;
import qx.AppAttributes;
import qx.AppAttributesCache;
import apphelper.CleanRecordHelper;
import qx.PremiumChecker;
import qx.UserPresentMonitor;

import toolbar.ToolbarManager;
import r40.ToolbarSupport;

import rm.ConfigManager;
import rm.PermissionCache;
import rm.PermissionRegistry;

import rx.AdTracker;

import storage.manager.ora.R;

import ti.ComponentApp;

import tv.PushCallback;
import tv.PushMessageHandler;
import tv.RemoteConfigCallback;

import u50.TimeTickReceiver;

import startup.AppInitializer;
import startup.ChannelInitializer;
import startup.ProviderInitializer;
import startup.TrackingInitializer;

import uy.AppStoreHelper;

import uz.CleanItem;

import vv.MonitorLauncher;

import app.battery.BatteryInfoLogTask;
import app.battery.BatteryMonitor;
import app.battery.BatteryMonitorProvider;
import app.battery.ChargeSampleTask;
import app.battery.DrainSampleTask;
import app.battery.TemperatureCheckTask;

import xm.PreferenceStore;

import xy.StorageStats;

import yk.RemoteConfigClient;
import yk.RemoteConfigProvider;
import yk.RemoteConfigSettings;
import yk.SetConfigSettingsTask;

import ym.PushManager;

import z40.TempFileCleaner;

/**
 * Holds the application-level startup wiring; init() is its entry point, and the logger, modules
 * list and lock object are the state it keeps between steps.
 */
@KeepName
public class ApplicationDelegateManager {

    /**
     * Shared static logger, used by init() for version-change messages and by getSig() when
     * signature lookup fails.
     */
    public static Logger logger;

    /**
     * Filled by init() with the three AppInitializer modules; initTracking runs on each of them on
     * every init, and initChannel runs only on a fresh install.
     */
    public ArrayList modules;

    public final MainApplication application;
    public final AppInitConfig config;
    public static volatile ApplicationDelegateManager instance;

    /**
     * A distinct object instance that init() publishes through CallbackHolder.callback before the
     * ad tasks are queued.
     */
    public final Object lock = new Object() {};

    public ApplicationDelegateManager(MainApplication application, AppInitConfig config) {
        this.application = application;
        this.config = config;
    }

    /**
     * Reads the package's signing info and hex-encodes only the first signature's bytes through
     * HashUtils.toHex, then lowercases it. It returns null when the hex result is null or when any
     * exception occurs, for example a missing package or an empty signature array. Exceptions are
     * logged, not rethrown.
     */
    @KeepName
    public static String getSig(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Logger appLogger = AppStoreHelper.logger;
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            // Only index 0 is used, so with more than one signer the others are ignored; an empty
            // array throws and lands in the catch below.
            Signature sign = signs[0];
            String sig = HashUtils.toHex(sign.toByteArray());
            if (sig != null) {
                return sig.toLowerCase();
            }
        } catch (Exception e) {
            logger.error(null, e);
        }
        return null;
    }

    /**
     * Runs each startup step in sequence on the calling thread, queuing the slow parts elsewhere.
     * The step order matters: version codes and install_time are written to "main" before remote
     * config reads them back.
     */
    public final void init() {
        // 1. premium checker
        PremiumChecker premiumChecker = PremiumChecker.getInstance(application);
        EventBus eventBus = EventBus.getDefault();
        // EventBus throws if the same subscriber is registered twice, so the check lets init run
        // again without failing here.
        if (!eventBus.isRegistered(premiumChecker)) {
            eventBus.register(premiumChecker);
        }

        // 2. toolbar service
        if (ToolbarSupport.isSupported(application)) {
            // The ServiceStarter singleton is told which service class to use: ToolbarService when
            // toolbar support is reported, otherwise null.
            ServiceStarter starter = ServiceStarter.getInstance(application);
            starter.serviceClass = ToolbarService.class;
        } else {
            ServiceStarter starter = ServiceStarter.getInstance(application);
            starter.serviceClass = null;
        }

        // 3. ad
        AdManager adManager = AdManager.getInstance();
        // The lock object is stored in CallbackHolder before either ad task is queued, so it is
        // already set when those tasks start.
        Object callbackObj = lock;
        CallbackHolder.callback = callbackObj;
        ThreadPoolExecutor threadPool = AppExecutors.threadPool;
        // Both ad and SDK setup tasks go to the shared thread pool, so init does not wait for them
        // and their relative timing is not fixed.
        threadPool.execute(new InitAdManagerTask(adManager, 1));
        SdkInitManager sdkInitManager = SdkInitManager.getInstance();
        threadPool.execute(new SdkInitTask(sdkInitManager, adManager.appContext, new SdkCallback(), 0));

        // 4. push
        PushManager push = PushManager.getInstance(application);
        PushCallback pushCallback = new PushCallback();
        PushMessageHandler messageHandler = new PushMessageHandler();
        // The callback and message handler are assigned as statics before the token request below
        // is started.
        PushManager.logger.info("==> init");
        PushManager.callback = pushCallback;
        PushManager.messageHandler = messageHandler;
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        TokenProvider tokenProvider = messaging.b;
        Task task;
        // If the messaging instance already has a token provider, its token task is used directly.
        // Otherwise a TaskCompletionSource is created, TokenRunnable is queued on the messaging
        // executor with it, and the source's task stands in.
        if (tokenProvider != null) {
            task = tokenProvider.getTokenTask();
        } else {
            TaskCompletionSource source = new TaskCompletionSource<>();
            messaging.g.execute(new TokenRunnable(0, messaging, source));
            task = source.getTask();
        }
        // Both listeners end up on the same task, since addOnCompleteListener returns the task it
        // was called on.
        task.addOnCompleteListener(new TokenCompleteListener(push)).addOnFailureListener(new PushTokenFailureListener(4));
        Context pushContext = push.context;
        // Notification channels exist only from API 26 on, so older devices skip channel creation.
        // A null NotificationManager also skips it.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) pushContext.getApplicationContext()
                    .getSystemService("notification");
            if (notificationManager != null) {
                NotificationChannelApiGuard.b();
                notificationManager.createNotificationChannel(
                        app.graphics.ChannelUtils.createFcmChannel(pushContext.getString(R.string.channel_name_push)));
            }
        }
        // The "news" topic is subscribed on every init. The "test" topic is added only when the
        // subscribe_to_push_topic_test flag in "main" is true; missing prefs count as false.
        PushManager.getInstance(application).subscribeTopic("news");
        AppStoreHelper.initialize();
        SharedPreferences prefMain = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (prefMain == null ? false : prefMain.getBoolean("subscribe_to_push_topic_test", false)) {
            PushManager.getInstance(application).subscribeTopic("test");
        }

        // 5. tracking and channel
        modules = new ArrayList<>();
        // The three initializers are kept in this order, and both loops below walk them in the
        // same order.
        modules.add(new TrackingInitializer());
        modules.add(new ChannelInitializer());
        modules.add(ProviderInitializer.create(application));
        for (Object initializer : modules) {
            ((AppInitializer) initializer).initTracking(application);
        }
        int installedLibraryVersionCode = 2;
        PreferenceStore store = CleanRecordHelper.preferenceStore;
        // A stored version_code of zero or less is treated as a fresh install. Any positive value
        // takes the upgrade-check branch.
        int versionCodeLast = store.getInt(application, 0, "version_code");
        if (versionCodeLast <= 0) {
            logger.info("App fresh install");
            int versionCode = AppStoreHelper.getVersionCode(application.getApplicationContext());
            // The first-seen version code and install time are recorded once here; the
            // remote-config step later reads them back from "main" with defaults of 0.
            store.putInt(application, versionCode, "fresh_install_version_code");
            store.putLong(application, "install_time", System.currentTimeMillis());
            // Channel initialization happens only on the fresh-install path, so an upgraded or
            // restarted app does not repeat it.
            for (Object initializer : modules) {
                ((AppInitializer) initializer).initChannel(application);
            }
            SharedPreferences prefVersion = application.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorVersion = prefVersion == null ? null : prefVersion.edit();
            if (editorVersion != null) {
                editorVersion.putInt("version_code", versionCode);
                editorVersion.apply();
            }
            Logger appLogger = AppStoreHelper.logger;
            SharedPreferences prefOra = application.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorOra = prefOra == null ? null : prefOra.edit();
            if (editorOra != null) {
                // A fresh install is stamped with the current library version (2) right away, so
                // the library-migration block below finds nothing to do.
                editorOra.putInt("ora_lib_version_code", installedLibraryVersionCode);
                editorOra.apply();
            }
        } else {
            int versionCode = store.getInt(application, 0, "version_code");
            int versionCodeNew = AppStoreHelper.getVersionCode(application.getApplicationContext());
            // Only a higher current version counts as an upgrade. For example, stored 40 and
            // current 42 writes version_code 42 and last_version_code 40. An equal or lower
            // version changes nothing.
            if (versionCodeNew > versionCode) {
                logger.info("App upgraded");
                SharedPreferences prefVersion = application.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorVersion = prefVersion == null ? null : prefVersion.edit();
                if (editorVersion != null) {
                    editorVersion.putInt("version_code", versionCodeNew);
                    editorVersion.apply();
                }
                SharedPreferences prefLast = application.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorLast = prefLast == null ? null : prefLast.edit();
                if (editorLast != null) {
                    editorLast.putInt("last_version_code", versionCode);
                    editorLast.apply();
                }
            }
        }
        SharedPreferences prefOraInstall = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        // A missing ora_lib_version_code reads as 1. An older install that never stored the key
        // therefore runs the migration once, while a fresh install already holds 2 and skips it.
        int installedLibraryVersionCode2 = prefOraInstall == null ? 1 : prefOraInstall.getInt("ora_lib_version_code", 1);
        Logger appLogger = AppStoreHelper.logger;
        if (installedLibraryVersionCode2 < installedLibraryVersionCode) {
            SharedPreferences prefOraInstall2 = application.getSharedPreferences("main", Context.MODE_PRIVATE);
            int installedLibraryVersionCode3 = prefOraInstall2 == null ? 1 : prefOraInstall2.getInt("ora_lib_version_code", 1);
            logger.info("==> onOraLibUpgrade, " + installedLibraryVersionCode3 + " -> " + installedLibraryVersionCode);
            // For a stored library version below 2, the antivirus agreement flag in the
            // "antivirus" prefs is set to true as part of the migration.
            if (installedLibraryVersionCode3 < 2) {
                SharedPreferences antivirusPref = application.getSharedPreferences("antivirus", Context.MODE_PRIVATE);
                SharedPreferences.Editor antivirusEditor = antivirusPref == null ? null : antivirusPref.edit();
                if (antivirusEditor != null) {
                    antivirusEditor.putBoolean("antivirus_agreement_agreed", true);
                    antivirusEditor.apply();
                }
            }
            // Writing the current library version last makes the migration run once; the next init
            // reads 2 and skips the block.
            SharedPreferences prefOraUpdate = application.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorOraUpdate = prefOraUpdate == null ? null : prefOraUpdate.edit();
            if (editorOraUpdate != null) {
                editorOraUpdate.putInt("ora_lib_version_code", installedLibraryVersionCode);
                editorOraUpdate.apply();
            }
        }

        // 6. remote config
        logger.info("==> initRemoteConfig");
        // The helper is marked active before its listener and client are assigned below.
        RemoteConfigHelper.active = true;
        Object remoteConfigDefaults = RemoteConfigDefaults.defaults;
        int appVersionCode = CleanRecordHelper.getAppVersionCode(application);
        String versionName = AppStoreHelper.getVersionName(application);
        // App attributes are read from the application and cached before InstallInfo is assembled.
        AppAttributesCache.update(AppAttributes.read(application));
        SharedPreferences prefInstallTime = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        // Missing install_time and fresh_install_version_code fall back to 0, for example when
        // prefs are unavailable.
        long installTime = prefInstallTime == null ? 0L : prefInstallTime.getLong("install_time", 0L);
        SharedPreferences prefFreshInstall = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        int freshInstallVersionCode = prefFreshInstall == null ? 0 : prefFreshInstall.getInt("fresh_install_version_code", 0);
        InstallInfo installInfo = new InstallInfo();
        installInfo.appVersionCode = appVersionCode;
        installInfo.versionName = versionName;
        installInfo.installTime = installTime;
        installInfo.freshInstallVersionCode = freshInstallVersionCode;
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        // The callback holds a reference to this manager, and the initializer bundles it with the
        // install info and the RemoteConfig singleton behind the helper's listener.
        RemoteConfigCallback remoteConfigCallback = new RemoteConfigCallback(this);
        RemoteConfigInitializer remoteConfigInitializer = new RemoteConfigInitializer(remoteConfig, installInfo, remoteConfigCallback);
        RemoteConfigHelper.listener = new RemoteConfigListener(remoteConfigInitializer);
        // The remote config client is looked up from the component registry under the "firebase"
        // key. The settings and defaults tasks below both use it.
        RemoteConfigHelper.remoteConfig = ComponentApp.getInstance().getComponent(RemoteConfigProvider.class).get("firebase");
        RemoteConfigSettings.Builder settingsBuilder = new RemoteConfigSettings.Builder();
        settingsBuilder.fetchTimeoutSeconds = 60L;
        settingsBuilder.minimumFetchIntervalSeconds = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.j;
        if (1L < 0L) {
            String message = MessageFormatter.format(1L, "Minimum interval between fetches has to be a non-negative number. ",
                    " is an invalid argument");
            throw new IllegalArgumentException(message);
        }
        // These assignments come last, so the settings built next use a one-second minimum fetch
        // interval and a ten-second fetch timeout.
        settingsBuilder.minimumFetchIntervalSeconds = 1L;
        settingsBuilder.fetchTimeoutSeconds = 10L;
        RemoteConfigSettings settings = new RemoteConfigSettings(settingsBuilder);
        RemoteConfigClient settingsClient = RemoteConfigHelper.remoteConfig;
        // The settings are applied on the client's own executor, and the resulting task is joined
        // with the defaults task further down.
        Task task2 = Tasks.call(settingsClient.executor, new SetConfigSettingsTask(settingsClient, settings));
        RemoteConfigClient defaultsClient = RemoteConfigHelper.remoteConfig;
        Context defaultsContext = defaultsClient.context;
        // Key/value pairs from the bundled defaults XML are collected here as strings. On a parse
        // error, whatever pairs were read before it stay in the map and are still used.
        HashMap map = new HashMap<>();
        try {
            Resources resources = defaultsContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.firebase_remote_config_default);
                int eventType = xml.getEventType();
                String currentTag = null;
                String key = null;
                String value = null;
                // collects the key/value text of every <entry> until the end of the document
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // An entry is added only if both its key and value text were seen. A
                        // missing either one logs a warning and drops that entry.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                map.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // The key and value are reset after every entry, so one entry's key
                            // can never pair with the next entry's value.
                            key = null;
                            value = null;
                        }
                        // The current tag is cleared on every end tag, so text between elements is
                        // not mistaken for a key or value.
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        if (currentTag.equals("key")) {
                            key = xml.getText();
                        } else if (currentTag.equals("value")) {
                            value = xml.getText();
                        } else {
                            Log.w("FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                    eventType = xml.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        Task task3;
        try {
            com.google.firebase.remoteconfig.internal.ConfigContainer.a_2 containerBuilder = com.google.firebase.remoteconfig.internal.ConfigContainer.c();
            // The collected map becomes the JSON body of a defaults container, which is then
            // stored into the client's defaults cache.
            containerBuilder.a = new JSONObject(map);
            com.google.firebase.remoteconfig.internal.ConfigContainer defaultsContainer = containerBuilder.a();
            task3 = defaultsClient.defaultsCache.d(defaultsContainer)
                    .onSuccessTask(ImmediateExecutor.INSTANCE, new io.bidmachine.core.c_2(4));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            // If the map cannot become JSON, an already-completed null task stands in, so the join
            // below still has two tasks to wait on.
            task3 = Tasks.forResult(null);
        }
        RemoteConfigHelper.logger.info("setConfigSettingsTask and setDefaultTask");
        // whenAllComplete finishes once both tasks are done, whether they succeeded or failed, and
        // then hands off to FetchCompleteListener.
        Tasks.whenAllComplete(task2, task3).addOnCompleteListener(new FetchCompleteListener());

        // 7. install referrer
        AppContext appContext = AppContextHolder.context;
        Logger installLogger = InstallSourceRecorder.logger;
        installLogger.info("==> recordInstallSource");
        SharedPreferences referrerPref = appContext.getSharedPreferences("install_referrer", Context.MODE_PRIVATE);
        // "unknown" serves as the not-yet-recorded marker, and null prefs count as unknown. Any
        // other stored value is only logged, so the referrer service is queried only while nothing
        // has been recorded.
        if (!"unknown".equals(referrerPref != null ? referrerPref.getString("install_source", "unknown") : "unknown")) {
            StringBuilder builder = new StringBuilder("Already record install source. Value: ");
            SharedPreferences referrerPref2 = appContext.getSharedPreferences("install_referrer", Context.MODE_PRIVATE);
            LogHelper.appendAndLog(builder,
                    referrerPref2 != null ? referrerPref2.getString("install_source", "unknown") : "unknown",
                    installLogger);
        } else {
            // The Install Referrer client is connected asynchronously, and InstallSourceListener
            // receives the connection result along with the same context and client.
            InstallReferrerClient client = InstallReferrerClient.newBuilder(appContext).build();
            client.startConnection(new InstallSourceListener(appContext, client));
        }

        // 8. apps
        ArrayList listeners = AppRegistry.getInstance().listeners;
        // Five listeners are appended to the registry's shared list in this order.
        listeners.add(new AppInstallListener());
        listeners.add(new AppInfoItem());
        listeners.add(new ScanItem());
        listeners.add(new CleanItem());
        listeners.add(new BatteryItem());

        // 9. traffic
        ConfigManager configManager = ConfigManager.getInstance();
        AccessPermissionHelper.Builder helper = new AccessPermissionHelper.Builder(application);
        int[] permIds = AccessPermissionHelper.permissionIds;
        PermissionRegistry registry = configManager.registry;
        // The permission delegate is set only once. A later init reports an IllegalStateException
        // to the crash reporter and keeps the first delegate.
        if (registry.delegate != null) {
            CrashReporter.getInstance().report(new IllegalStateException("Avoid call init multiple times!"));
        } else {
            registry.delegate = helper;
        }
        ArrayList<Integer> permissionList = new ArrayList<>();
        // The first four ids of permissionIds are taken, so the array must hold at least four
        // entries or this loop throws.
        for (int i = 0; i < 4; i++) {
            permissionList.add(permIds[i]);
        }
        PermissionCache cache = PermissionRegistry.getPermissionCache();
        ArrayList<Integer> permissionValid = new ArrayList<>();
        HashSet allPerm = cache.getPermissionSet();
        // Only ids present in the cache's permission set are kept, in their original order. For
        // example, if ids 3 and 7 are asked for and only 7 is known, the result is [7].
        if (permissionList.size() > 0) {
            for (Integer integer : permissionList) {
                if (allPerm.contains(integer)) {
                    permissionValid.add(integer);
                }
            }
        }
        // Each kept id is swapped for the cache's permission object for that id.
        ArrayList list = new ArrayList<>();
        Iterator<Integer> it = permissionValid.iterator();
        while (it.hasNext()) {
            list.add(cache.getPermission(it.next().intValue()));
        }
        TrafficMonitorProvider provider = TrafficMonitorProvider.getInstance(application);
        TrafficMonitor monitor = provider.trafficMonitor;
        // The traffic monitor is seeded with the current device-wide received and sent byte totals
        // and the elapsed-realtime clock, which keeps counting through sleep.
        monitor.lastRxBytes = TrafficStats.getTotalRxBytes();
        monitor.lastTxBytes = TrafficStats.getTotalTxBytes();
        monitor.lastSampleTime = SystemClock.elapsedRealtime();
        StatsManager statsManager = StatsManager.getInstance(application);
        // Stats collection starts only if the permission check on the stats manager's context
        // passes.
        if (PermissionChecker.hasPermission(statsManager.context)) {
            statsManager.start();
        }

        // 10. antivirus
        AntivirusManager antivirusManager = AntivirusManager.getInstance(application);
        Context antivirusContext = antivirusManager.appContext;
        logging.Logger antivirusLogger = AntivirusManager.log;
        // The daily pattern-update alarm is scheduled only when the remote config flag is on. Its
        // default is false, so no alarm is set before config provides the key.
        if (RemoteConfig.getInstance().getBoolean("notify", "IsAntivirusPatternUpdateNotificationEnabled", false)) {
            Calendar instance = Calendar.getInstance();
            // The hour comes from remote config as a long and is narrowed to an int. The calendar
            // is then set to that hour today, with the smaller fields zeroed.
            int hourOfDay = (int) RemoteConfig.getInstance().getLong(21L, "app", "VirusPatternUpdateNotificationTime");
            instance.setTimeInMillis(System.currentTimeMillis());
            instance.set(11, hourOfDay);
            instance.set(12, 0);
            instance.set(13, 0);
            instance.set(14, 0);
            long timeInMillis = instance.getTimeInMillis();
            // If that time has already passed today, one day (86400000 ms) is added. For example,
            // at 22:30 with hour 21, the alarm first fires tomorrow at 21:00.
            if (System.currentTimeMillis() > timeInMillis) {
                antivirusLogger.info("Alarm time needed one more day set up");
                timeInMillis += 86400000L;
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            antivirusLogger.info("startVirusPatternUpdateAlarmNotification at " + timeInMillis + " " + simpleDateFormat.format(Long.valueOf(timeInMillis)));
            AlarmManager alarmManager = (AlarmManager) antivirusContext.getSystemService("alarm");
            if (alarmManager != null) {
                AlarmManager amAlert = (AlarmManager) antivirusContext.getSystemService("alarm");
                if (amAlert != null) {
                    // The cancel uses the same request code, receiver and flags as the alarm set
                    // next, so it matches and clears any earlier copy before rescheduling.
                    amAlert.cancel(PendingIntent.getBroadcast(antivirusManager.appContext, 191114, new Intent(antivirusManager.appContext, AntivirusPatternUpdateNotificationReceiver.class), 201326592));
                }
                // The alarm repeats every 86400000 ms, once a day, from the computed first time.
                alarmManager.setRepeating(0, timeInMillis, 86400000L, PendingIntent.getBroadcast(antivirusManager.appContext, 191114, new Intent(antivirusManager.appContext, AntivirusPatternUpdateNotificationReceiver.class), 201326592));
            }
        }

        // 11. battery
        MainApplication app = application;
        BatteryMonitor monitor2 = BatteryMonitorProvider.getInstance(app).monitor;
        Context context = monitor2.context;
        BatteryMonitor.BatteryChangeReceiver receiver = monitor2.new BatteryChangeReceiver();
        IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        // BATTERY_CHANGED is a sticky broadcast, so registering returns the last battery intent.
        // Handling it at once gives the monitor a state before the next broadcast arrives.
        Intent batteryIntent = context.registerReceiver(receiver, filter);
        if (batteryIntent != null) {
            monitor2.onBatteryChanged(batteryIntent);
        }
        Timer timer = monitor2.drainTimer;
        // Any earlier drain timer is cancelled before it is replaced, so only one drain sampler
        // runs. It samples every 60 s, starting immediately.
        if (timer != null) {
            timer.cancel();
        }
        monitor2.drainTimer = new Timer();
        monitor2.drainTimer.schedule(new DrainSampleTask(monitor2), 0L, 60000L);
        // The charge and temperature samplers each get a new Timer, firing every 60 s after 100
        // ms. These timers are not stored in any field.
        new Timer().schedule(new ChargeSampleTask(monitor2), 100L, 60000L);
        new Timer().schedule(new TemperatureCheckTask(monitor2), 100L, 60000L);
        Timer timer2 = monitor2.chargeTimer;
        if (timer2 != null) {
            timer2.cancel();
        }
        monitor2.chargeTimer = new Timer();
        // The timer kept in chargeTimer runs BatteryInfoLogTask every second, after any earlier
        // one is cancelled.
        monitor2.chargeTimer.schedule(new BatteryInfoLogTask(monitor2), 100L, 1000L);

        // 12. storage
        StorageMonitor storageMonitor = StorageMonitor.getInstance(application);
        // The started flag makes storage monitoring start once per monitor instance. The thread
        // gets the recorded start time, and a package listener is added to the event center.
        if (!storageMonitor.started) {
            storageMonitor.started = true;
            storageMonitor.startTime = SystemClock.elapsedRealtime();
            StorageMonitor.logger.info("startMonitorStorage");
            long j = storageMonitor.startTime;
            storageMonitor.new StorageThread(j).start();
            PackageEventCenter.getInstance(storageMonitor.context).addListener(new StoragePackageListener(storageMonitor));
        }
        // From API 26 on, stats are gathered on a new thread. Older versions collect them
        // synchronously into the static cache.
        if (Build.VERSION.SDK_INT >= 26) {
            Logger statsLogger = StorageStats.logger;
            new Thread(new ContextTask(application, 5)).start();
        } else {
            StorageStats.cachedStats = StorageStats.collect();
        }

        // 13. user present
        UserPresentMonitor userMonitor = UserPresentMonitor.getInstance(application);
        UserPresentMonitor.logger.info("==> init UserPresentMonitor");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        // The receiver is registered on the monitor's own context and listens for USER_PRESENT,
        // the broadcast sent when the device is unlocked.
        userMonitor.context.registerReceiver(userMonitor.new UserPresentReceiver(), intentFilter);

        // 14. toolbar
        ToolbarManager toolbarHelper = ToolbarManager.getInstance(application);
        // The toolbar task is posted to the manager's handler with a 4000 ms delay rather than run
        // during startup.
        toolbarHelper.handler.postDelayed(new DeferredTaskRunnable(toolbarHelper, 2), 4000L);

        // 15. monitor launcher
        MonitorLauncher launcher = MonitorLauncher.getInstance(application);
        // The monitor starts only if the permission check on the launcher's context passes.
        if (PermissionUtil.check(launcher.context)) {
            launcher.monitor.start();
        }

        // 16. clipboard
        ClipboardHelper clipboardHelper = ClipboardHelper.getInstance(application);
        SharedPreferences prefClip = clipboardHelper.context.getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
        // The clipboard monitor is on by default: a missing key or missing prefs reads as enabled.
        boolean enabled = prefClip == null ? true : prefClip.getBoolean("clipboard_manager_enabled", true);
        if (enabled) {
            clipboardHelper.monitor.start();
        }

        // 17. ad
        AdTracker.getInstance(application);

        // 18. temp files
        Logger tempLogger = TempFileCleaner.logger;
        // Temp-file cleanup runs on its own named thread, "clear-temp-files".
        new Thread(new ClearTempFilesTask(application, 1), "clear-temp-files").start();

        // 19. scan task
        if (AccessPermissionHelper.isGranted(application)) {
            // The scan module task is queued only when access permission is granted and the scan
            // check on the saved enabled setting passes.
            SettingsHelper helper2 = SettingsHelper.getInstance(application);
            if (ScanCheck.check(helper2.settings.enabled)) {
                AppExecutors.executor.execute(new ModuleInitTask(this, 2));
            }
        }

        // 20. package receiver
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter2.addAction("android.intent.action.PACKAGE_REMOVED");
        intentFilter2.addAction("android.intent.action.PACKAGE_REPLACED");
        // Package broadcasts carry a package: data URI, so without this data scheme the filter
        // would match none of the three actions.
        intentFilter2.addDataScheme("package");
        application.registerReceiver(new PackageChangeReceiver(), intentFilter2);

        // 21. widget
        Map widgets = WidgetUpdater.widgets;
        // The battery widget update is posted to the widget handler's thread instead of running
        // inline.
        WidgetHandler.handler.get().post(new UpdateBatteryWidgetsTask(application, 2));

        // 22. time tick
        IntentFilter intentFilter3 = new IntentFilter();
        intentFilter3.addAction("android.intent.action.TIME_TICK");
        // TIME_TICK is delivered only to receivers registered at runtime and fires once a minute,
        // so it is registered here in code.
        application.registerReceiver(new TimeTickReceiver(), intentFilter3);

        // 23. background work
        AppExecutors.executor.execute(new r1_2(5, application, null));
    }
}
