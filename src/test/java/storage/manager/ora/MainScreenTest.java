package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ora.clean.ui.activity.MainActivity;
import ora.clean.ui.view.HomeFeaturesView;
import ora.lib.main.ui.activity.InitEngineActivity;
import ora.lib.main.ui.activity.LandingActivity;
import ora.lib.main.ui.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import toolkit.HomeFragment;

import widget.TabIconView;

/** The launch path from the landing screen to the main screen, its tabs and its drawer. */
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
    }

    @Test
    public void laterLaunchOpensMainWithTabsAndDrawerThatOpensSettings() {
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

        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertEquals("Upgrade to premium", menu.findItem(R.id.item_remove_ads).getTitle().toString());
        assertEquals("I like Ora Cleaner", menu.findItem(R.id.item_like).getTitle().toString());
        assertEquals("About", menu.findItem(R.id.item_about).getTitle().toString());
        menu.performIdentifierAction(R.id.item_settings, 0);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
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
}
