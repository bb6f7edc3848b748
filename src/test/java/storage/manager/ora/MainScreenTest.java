package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import ora.clean.ui.activity.MainActivity;
import ora.clean.ui.view.HomeFeaturesView;
import ora.clean.ui.view.ToolkitGridView;
import ora.lib.ads.ui.activity.NativeAppOpenActivity;
import ora.lib.ads.ui.activity.NativeInterstitialActivity;
import ora.lib.antivirus.ui.activity.PrepareScanVirusActivity;
import ora.lib.appmanager.ui.activity.AppManagerActivity;
import ora.lib.battery.ui.activity.BatteryInfoMainActivity;
import ora.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;
import ora.lib.elvifen.ui.activity.ElviFenMainActivity;
import ora.lib.jalrivia.ui.activity.JalriViaWelcomeActivity;
import ora.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import ora.lib.main.ui.activity.AboutActivity;
import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;
import ora.lib.main.ui.activity.InitEngineActivity;
import ora.lib.main.ui.activity.LandingActivity;
import ora.lib.main.ui.activity.PrivacyPolicyActivity;
import ora.lib.main.ui.activity.SettingsActivity;
import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import ora.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;
import ora.lib.recentapp.ui.activity.RecentAppMainActivity;
import ora.lib.swipeclean.ui.activity.SwipeCleanMainActivity;
import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import network.traffic.TrafficMonitor;

import toolkit.HomeFragment;
import toolkit.MeFragment;
import toolkit.ToolkitFragment;

import util.FileSizeFormatter;

import widget.TabIconView;

/** The launch path from the landing screen to the main screen, its tabs, pages and drawer. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static Intent landAndGetNext() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(landing.isFinishing());
        return shadowOf(landing).getNextStartedActivity();
    }

    @Test
    public void firstLaunchGoesThroughInitEngineAndRecordsAgreement() {
        Intent next = landAndGetNext();
        assertEquals(InitEngineActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferences main = ApplicationProvider.getApplicationContext()
                .getSharedPreferences("main", Context.MODE_PRIVATE);
        assertFalse(main.getBoolean("should_show_init_engine", true));
        assertTrue(main.getBoolean("is_agreement_agreed", false));

        // The engine screen's ring spins endlessly; frames then advance only with the clock.
        ShadowChoreographer.setPaused(true);
        InitEngineActivity engine = Robolectric.buildActivity(InitEngineActivity.class, next).setup().get();
        // In steps, so each wait the screen posts on the way runs in turn.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        engine.findViewById(R.id.btn_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(engine).getNextStartedActivity().getComponent().getClassName());
        // No interstitial here; the engine screen still closes, so Back leaves the main screen.
        assertTrue(engine.isFinishing());
    }

    @Test
    public void laterLaunchOpensMainWithTabsAndDrawerItemsThatOpenTheirScreens() {
        ApplicationProvider.getApplicationContext().getSharedPreferences("main", Context.MODE_PRIVATE)
                .edit().putInt("launch_times", 3).commit();
        Intent next = landAndGetNext();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The home tab runs an endless pulse; frames then advance only with the clock.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(home.isResumed());
        View battery = home.featuresView.featureViews.get("battery_info");
        assertTrue(((HomeFeaturesView.FeatureViewHolder) battery.getTag()).indicatorTextView.getText().toString()
                .endsWith("%"));

        TabLayout tabs = activity.findViewById(R.id.tl_titles);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(((TabIconView) tabs.getTabAt(i).getCustomView()).titleView.getText().toString());
        }
        assertEquals(Arrays.asList("Home", "Tools", "Me"), titles);
        // The title bar's buttons show their words beside their icons.
        String bar = TestViews.texts(home.titleBar);
        assertTrue(bar, bar.startsWith("Menu\n") && bar.endsWith("Widgets\nUpgrade to premium\n"));

        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertEquals("Upgrade to premium", menu.findItem(R.id.item_remove_ads).getTitle().toString());
        assertEquals("I like Ora Cleaner", menu.findItem(R.id.item_like).getTitle().toString());
        assertEquals("About", menu.findItem(R.id.item_about).getTitle().toString());
        Map<Integer, String> screens = new LinkedHashMap<>();
        screens.put(R.id.item_remove_ads, AppLicenseUpgradeActivity.class.getName());
        screens.put(R.id.item_settings, SettingsActivity.class.getName());
        screens.put(R.id.item_privacy_policy, PrivacyPolicyActivity.class.getName());
        screens.put(R.id.item_about, AboutActivity.class.getName());
        for (Map.Entry<Integer, String> item : screens.entrySet()) {
            menu.performIdentifierAction(item.getKey(), 0);
            assertEquals(item.getValue(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        menu.performIdentifierAction(R.id.item_feedback, 0);
        assertEquals("market://details?id=storage.manager.ora",
                shadowOf(activity).getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.item_like, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("RateStarsDialogFragment"));
    }

    private static MainActivity openMain() {
        ApplicationProvider.getApplicationContext().getSharedPreferences("main", Context.MODE_PRIVATE)
                .edit().putInt("launch_times", 3).commit();
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void homeTrafficTileShowsTheLiveSpeed() throws Exception {
        MainActivity activity = openMain();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TextView speed = ((HomeFeaturesView.FeatureViewHolder) home.featuresView.featureViews.get("network_traffic")
                .getTag()).networkUsageTextView;
        TrafficMonitor monitor = TrafficMonitor.instance;
        Object first = monitor.lastSpeed;
        BackgroundJobsTest.trafficInFourSeconds(monitor);
        long deadline = System.currentTimeMillis() + 15_000;
        while (monitor.lastSpeed == first || monitor.lastSpeed.downloadSpeed != 10000) {
            assertTrue("no sample", System.currentTimeMillis() < deadline);
            Thread.sleep(50);
        }
        // The sample reaches the tile through a post to the main thread, which may still be held
        // behind the layout pass of the tile's last text: let a frame run until it shows.
        String expected = FileSizeFormatter.format(0, 10000) + "/s";
        while (!expected.equals(speed.getText().toString()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals(expected, speed.getText().toString());
    }

    private static String opened(MainActivity activity, View entry) {
        shadowOf(activity).clearNextStartedActivities();
        assertTrue(entry.performClick());
        // The tiles wait out their press animation before they open the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeTilesAndPrimaryButtonOpenTheirScreens() {
        MainActivity activity = openMain();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("big_files", ElviFenMainActivity.class);
        screens.put("antivirus", PrepareScanVirusActivity.class);
        screens.put("recent_apps", RecentAppMainActivity.class);
        screens.put("app_manager", AppManagerActivity.class);
        screens.put("network_traffic", NetworkTrafficMainActivity.class);
        screens.put("battery_info", BatteryInfoMainActivity.class);
        assertEquals(screens.keySet(), home.featuresView.featureViews.keySet());
        for (Map.Entry<String, Class<?>> tile : screens.entrySet()) {
            assertEquals(tile.getKey(), tile.getValue().getName(),
                    opened(activity, home.featuresView.featureViews.get(tile.getKey())));
        }
        assertEquals(PrepareScanJunkActivity.class.getName(),
                opened(activity, activity.findViewById(R.id.btn_primary_clean)));
    }

    @Test
    public void toolsTilesOpenTheirScreens() {
        MainActivity activity = openMain();
        ToolkitFragment tools = (ToolkitFragment) activity.getSupportFragmentManager().getFragments().get(1);
        Map<String, String> opened = new TreeMap<>();
        for (ToolkitGridView grid : Arrays.asList(tools.gridMain, tools.gridNetwork, tools.gridSecurity,
                tools.gridMedia)) {
            for (Map.Entry<String, View> tile : grid.featureViews.entrySet()) {
                opened.put(tile.getKey(), opened(activity, tile.getValue()));
            }
        }
        assertEquals(PermissionManagerMainActivity.class.getName(), opened.get("permission_manager"));
        assertEquals(WhatsAppCleanerMainActivity.class.getName(), opened.get("whatsapp_cleaner"));
        assertEquals(DuplicateFilesMainActivity.class.getName(), opened.get("duplicate_files_cleaner"));
        assertEquals(VideoCompressMainActivity.class.getName(), opened.get("video_compress"));
        assertEquals(SwipeCleanMainActivity.class.getName(), opened.get("swipe_clean"));
        assertEquals(JalriViaWelcomeActivity.class.getName(), opened.get("photo_compress"));
        assertEquals(23, opened.size());
        for (Map.Entry<String, String> tile : opened.entrySet()) {
            assertTrue(tile.getKey(), tile.getValue() != null && tile.getValue().startsWith("ora.lib."));
        }
    }

    @Test
    public void meItemsOpenTheirScreens() {
        MainActivity activity = openMain();
        ((TabLayout) activity.findViewById(R.id.tl_titles)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MeFragment me = (MeFragment) activity.getSupportFragmentManager().getFragments().get(2);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < me.listLayout.getChildCount(); i++) {
            titles.add(((TextView) me.listLayout.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        assertEquals(Arrays.asList("Remove ads", "Settings", "I like Ora Cleaner", "Mail us"), titles);
        assertEquals(AppLicenseUpgradeActivity.class.getName(), opened(activity, me.listLayout.getChildAt(0)));
        assertEquals(SettingsActivity.class.getName(), opened(activity, me.listLayout.getChildAt(1)));
        assertNull(opened(activity, me.listLayout.getChildAt(2)));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("RateStarsDialogFragment"));
        me.listLayout.getChildAt(3).performClick();
        assertEquals("market://details?id=storage.manager.ora",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void adScreensWithNoAdLoadedReportItAndClose() {
        // The ad stand-ins load no native ad, so the screens tell their caller and close, and the
        // caller's flow goes on.
        List<String> outcomes = new ArrayList<>();
        MainActivity activity = openMain();
        NativeAppOpenActivity.start(activity, "O_AppBackToFront", new NativeAppOpenActivity.AppOpenCallback() {
            public void onShown() { outcomes.add("open shown"); }
            public void onFailed() { outcomes.add("open failed"); }
            public void onDismiss() { outcomes.add("open dismissed"); }
        });
        Activity open = Robolectric.buildActivity(NativeAppOpenActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Its top bar shows only the loading spinner while the ad loads: no words yet.
        assertEquals("", TestViews.texts(open.findViewById(R.id.v_content)));
        NativeInterstitialActivity.start(activity, "I_Test", new NativeInterstitialActivity.InterstitialCallback() {
            public void onShown() { outcomes.add("interstitial shown"); }
            public void onFailed() { outcomes.add("interstitial failed"); }
            public void onDismiss() { outcomes.add("interstitial dismissed"); }
        });
        Activity interstitial = Robolectric.buildActivity(NativeInterstitialActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(open.isFinishing());
        assertTrue(interstitial.isFinishing());
        assertEquals(Arrays.asList("open failed", "interstitial failed"), outcomes);
    }

    @Test
    public void jumpLaunchForwardsItsExtrasToMain() {
        Intent jump = new Intent("jump_feature").putExtra("to_feature", "junk_clean");
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, jump).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("junk_clean", next.getStringExtra("to_feature"));
        assertEquals("junk_clean", next.getBundleExtra("original_extra").getString("to_feature"));
    }

    @Test
    public void landingClosedDuringItsDelayOpensNothing() {
        ShadowChoreographer.setPaused(true);
        ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class).setup();
        // No ad: the 2 s step to the next screen is posted, and the screen goes before it runs.
        landing.get().tryToShowAppOpenAd();
        landing.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
    }
}
