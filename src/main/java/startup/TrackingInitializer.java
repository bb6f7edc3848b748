/*
 * Wires startup components. initTracking first builds three track handlers and registers each once
 * in the Analytics singleton's handler lists, setting global properties per handler. It then
 * schedules a delayed first-open action, starts the ProcessStatsTracker singleton's timers once
 * per process, and styles and starts the AppUiManager when remote config is ready. initServices
 * requests the installation id, registers the "PermissionAccess" action handler and copies the
 * stored install time into InstallInfoManager.
 */
package startup;

import app.core.DeferredAction;
import app.core.RemoteConfig;

import androidx.core.content.ContextCompat;
import app.shape.AppStoreHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.lifecycle.ProcessLifecycleOwner;

import actions.ActionHandler;
import actions.ActionRegistry;

import appui.AppStateObserver;
import appui.AppUiManager;
import appui.ConfigReadyListener;

import apputil.AppUtils;

import com.facebook.appevents.AppEventsHelper;
import com.google.android.gms.common.internal.Preconditions;

import eventtracking.Analytics;

import firebasecore.CoreApp;

import install.InstallInfoManager;

import installations.InstallationsApi;
import installations.InstallationsClient;

import permission.PermissionAccessHandler;

import prefs.ConfigProxy;

import processstats.DailyStatsTask;
import processstats.HeartbeatTask;
import processstats.ProcessStatsTracker;

import props.PropertyUtils;

import app.analytics.FirebaseTrackHandler;
import track.FlurryTrackHandler;
import app.analytics.SingularTrackHandler;
import app.analytics.TrackHandler;

import uistyle.UiStyle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

import ora.clean.MainApplication;

import storage.manager.ora.R;

public final class TrackingInitializer implements AppInitializer {
    @Override
    public final void initTracking(final MainApplication application) {
        // 元件 - 追蹤
        final FirebaseTrackHandler firebaseTrackHandler =
                new FirebaseTrackHandler(
                        application,
                        new AppEventsHelper());
        final FlurryTrackHandler flurryTrackHandler =
                new FlurryTrackHandler(
                        application,
                        new TrackHandlerCallback());
        final SingularTrackHandler singularTrackHandler =
                new SingularTrackHandler(
                        application.getString(R.string.singular_sdk_key),
                        application.getString(R.string.singular_sdk_secret),
                        new AppEventsHelper());
        final Analytics analytics = Analytics.getInstance();
        final List<TrackHandler> list = new ArrayList<>();
        // Shared, still-empty list that every handler receives and that is broadcast below only on
        // a repeat initialisation.
        final ArrayList globalProperties = new ArrayList<>();
        list.add(firebaseTrackHandler);
        list.add(flurryTrackHandler);
        list.add(singularTrackHandler);
        if (list.size() == 0) {
            Analytics.LOG.error("Please add at least one TrackHandler",  null);
        }
        analytics.application = application;
        final int size = list.size();
        // The contains checks keep each handler at most once per list, so calling initTracking
        // again neither re-inits nor duplicates a handler.
        for (int k = 0; k < size; ++k) {
            final TrackHandler trackHandler = list.get(k);
            final CopyOnWriteArrayList initializedTrackHandlers = analytics.initializedHandlers;
            if (!initializedTrackHandlers.contains(trackHandler)) {
                // Handlers are initialised with the application stored on Analytics, so the
                // assignment above has to happen before this loop.
                trackHandler.init(analytics.application);
                initializedTrackHandlers.add(trackHandler);
            }
            final CopyOnWriteArrayList mUserPropertyHandlers = analytics.userPropertyHandlers;
            if (!mUserPropertyHandlers.contains(trackHandler)) {
                mUserPropertyHandlers.add(trackHandler);
            }
            final CopyOnWriteArrayList mEveryTimeTrackHandlers = analytics.everyTimeTrackHandlers;
            if (!mEveryTimeTrackHandlers.contains(trackHandler)) {
                mEveryTimeTrackHandlers.add(trackHandler);
            }
            trackHandler.setGlobalProperties(globalProperties);
            final ArrayList globalProperties2 = new ArrayList<>();
            // "phone" is the telephony system service name; the lookup may yield null, which the
            // guard below handles.
            final TelephonyManager telephonyManager = (TelephonyManager) analytics.application.getApplicationContext().getSystemService("phone");
            String networkCountry;
            String upperCase;
            // The region is added only when both SIM and network country codes are non-empty; the
            // network code is the one used, upper-cased, e.g. "de" becomes "DE".
            if (telephonyManager != null && !TextUtils.isEmpty(telephonyManager.getSimCountryIso()) && !TextUtils.isEmpty(networkCountry = telephonyManager.getNetworkCountryIso())) {
                upperCase = networkCountry.toUpperCase();
            } else {
                upperCase = null;
            }
            if (!TextUtils.isEmpty(upperCase)) {
                PropertyUtils.add("sim_network_region", upperCase, globalProperties2);
            }
            trackHandler.setGlobalProperties(globalProperties2);
        }
        // On the first call initialized is still false, so nothing is sent; the flag is set right
        // after, so later calls send.
        if (analytics.initialized) {
            Analytics.sendGlobalProperties(globalProperties);
        }
        analytics.initialized = true;
        final Analytics.StateStore stateStore = analytics.stateStore;
        // The stored flag gates the deferred action, posted 2000 ms later on the Analytics
        // handler, and only while it has not been recorded as sent.
        final boolean firstOpenSent = stateStore.prefs.getBoolean(analytics.application, "has_send_first_open_event", false);
        if (!firstOpenSent) {
            analytics.handler.postDelayed(new DeferredAction(analytics, 2), 2000L);
        }

        // 元件 - 活躍
        final MainApplication trackerApplication = analytics.application;
        // Rechecked under the class lock so two threads passing the outer check do not both
        // construct a tracker.
        if (ProcessStatsTracker.instance == null) {
            synchronized (ProcessStatsTracker.class) {
                if (ProcessStatsTracker.instance == null) {
                    ProcessStatsTracker.instance = new ProcessStatsTracker(trackerApplication);
                }
            }
        }
        final ProcessStatsTracker tracker = ProcessStatsTracker.instance;
        // The started flag makes this block run once per tracker instance, which keeps repeated
        // calls from stacking more timers.
        if (!tracker.started) {
            ProcessStatsTracker.LOG.debug("onProcessStart");
            final ConfigProxy config = ProcessStatsTracker.config;
            final Context context = tracker.context;
            final long processStartTime = config.getLong(context, "process_start_time", 0L);
            final long lastHeartbeatTime = config.getLong(context, "last_heartbeat_time", 0L);
            // The previous run's lifetime is derived from its last heartbeat, e.g. start 1,000,000
            // and heartbeat 1,180,000 store 180,000 ms; missing or out-of-order values leave the
            // old duration untouched.
            if (processStartTime > 0L && lastHeartbeatTime > 0L && lastHeartbeatTime > processStartTime) {
                config.setLong(context, "last_process_alive_duration", lastHeartbeatTime - processStartTime);
            }
            config.setLong(context, "process_start_time", System.currentTimeMillis());
            // Process start count goes up by one each time this block runs, starting from 0 when
            // never stored.
            config.setLong(context, "process_start_count", config.getLong(context, "process_start_count", 0L) + 1L);
            tracker.tickCount = 0;
            // Daily task runs immediately and then every 86,400,000 ms (24 hours); the heartbeat
            // first fires after 60,000 ms and repeats each minute.
            new Timer().schedule(new DailyStatsTask(tracker), 0L, 86400000L);
            new Timer().schedule(new HeartbeatTask(tracker), 60000L, 60000L);
            tracker.started = true;
        }
        final AppUiManager appUiManager = AppUiManager.getInstance();
        final UiStyle contract = new UiStyle();
        final Context applicationContext = application.getApplicationContext();
        final int background = ContextCompat.getColor(application, R.color.transparent);
        contract.color = ContextCompat.getColor(application, io.bidmachine.R.color.white);
        contract.iconResId = AppStoreHelper.getAppIconResId(application);
        ContextCompat.getColor(application, io.bidmachine.R.color.colorPrimary);
        // A zero resource id means the helper found no icon, so the launcher icon from the
        // package's own app info is used when available.
        if (contract.iconResId == 0) {
            final AppUtils.AppInfo appInfo = AppUtils.getAppInfo(applicationContext, applicationContext.getPackageName());
            if (appInfo != null) {
                contract.iconResId = appInfo.iconResId;
            }
        }
        appUiManager.context = application.getApplicationContext();
        appUiManager.style = contract;
        // The callback is an inner-class instance bound to this manager.
        appUiManager.callback = appUiManager.new Callback();
        final AppStateObserver appStateObserver = AppStateObserver.getInstance();
        appStateObserver.context = application.getApplicationContext();
        // Observing the process lifecycle lets the observer follow the whole app moving between
        // foreground and background, not a single activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appStateObserver);

        final RemoteConfig remoteConfig = RemoteConfig.getInstance();
        // Starts at once if config has already arrived; the listener registered next covers
        // readiness that comes later.
        if (remoteConfig.ready) {
            appUiManager.start();
        }
        remoteConfig.addReadyListener(new ConfigReadyListener(appUiManager));

    }

    @Override
    public final void initServices(MainApplication application) {
        final Object lock = InstallationsClient.lock;
        final CoreApp coreApp = CoreApp.getDefault();
        Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.");
        ((InstallationsClient) coreApp.getComponent(InstallationsApi.class)).getId().addOnCompleteListener(new com.google.android.gms.ads.internal.client.b_2());

        // 元件 - 安裝
        final InstallInfoManager installInfo = InstallInfoManager.getInstance();
        // Holds a single entry; the loop below copies each key and handler into the shared
        // ActionRegistry.
        HashMap<String, ActionHandler> hashMap = new HashMap<>();
        hashMap.put("PermissionAccess", new PermissionAccessHandler());
        final SharedPreferences sharedPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        // Stays 0 when the preferences are unavailable or no install time was ever stored.
        long installTime = 0L;
        if (sharedPreferences != null) {
            installTime = sharedPreferences.getLong("install_time", 0L);
        }
        for (final String s : hashMap.keySet()) {
            final ActionRegistry registry = ActionRegistry.getInstance();
            final ActionHandler handler = hashMap.get(s);
            registry.handlers.put(s, handler);
        }
        // Assigned after the registry loop; the value was already read from "main" above.
        installInfo.installTime = installTime;
    }

}
