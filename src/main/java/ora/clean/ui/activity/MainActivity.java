/*
 * Sets up the app's main screen: a navigation drawer, a three-tab pager (Home, Toolkit, Me) and
 * the start-up work handed to MainPresenter. onCreate relies on super.onCreate having inflated the
 * layout, then configures drawer items, asks the presenter to schedule background jobs and,
 * depending on a stored flag, starts a scan. The tab layout is described by the anonymous
 * descriptor from getTabDescriptor. onStart reads the inherited tabActivityDelegate to recolor tab
 * icons, and permission results are forwarded to the first HomeFragment found.
 */
package ora.clean.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import qx.PremiumChecker;

import adconfig.AttributionConfig;

import mvp.PresenterBinding;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.life.activity;

import contract.MainContract;
import contract.MainView;

import core.Logger;

import io.bidmachine.MainNavigationItemListener;

import java.util.ArrayList;
import java.util.List;

import activityresult.ActivityResultListener;

import toolkit.HomeFragment;
import toolkit.HomeMenuItem;
import toolkit.MeFragment;
import toolkit.MeMenuItem;
import toolkit.ToolkitFragment;
import toolkit.ToolsMenuItem;

import ora.clean.ui.presenter.MainPresenter;
import ora.lib.main.ui.activity.BaseMainActivity;
import ora.lib.main.ui.activity.developer.DeveloperActivity;

import storage.manager.ora.R;

import tabs.TabDelegate;

import widget.TabIconView;

/**
 * The binding names MainPresenter as this activity's presenter; onCreate reaches it through
 * presenterDelegate.getPresenter() to schedule jobs and start the scan.
 */
@PresenterBinding(MainPresenter.class)
public class MainActivity extends BaseMainActivity<MainContract> implements MainView, ActivityResultListener {

    /**
     * Tab keys passed as the first argument of each TabItem in getTabItems; the static block below
     * assigns each of them once.
     */
    public static final String TAB_HOME;
    public static final String TAB_TOOLKIT;
    public static final String TAB_ME;

    static {
        TAB_HOME = "Home";
        TAB_TOOLKIT = "Toolkit";
        TAB_ME = "Me";
    }

    public static final Logger LOG = new Logger("MainActivity");

    /**
     * Shows a short toast built on the application context, with the message resolved first
     * through getString.
     */
    @Override
    public final void onLicenseUpgraded() {
        String message = getString(R.string.dialog_message_license_upgraded);
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the activity itself as the toast context and a long duration, unlike the upgrade toast
     * above.
     */
    @Override
    public final void onLicenseDowngraded() {
        Toast.makeText(this, R.string.license_downgraded, Toast.LENGTH_LONG).show();
    }

    /**
     * MainPresenter reaches a Context through this method; startScan uses it directly and
     * scheduleBackgroundJobs converts it to the application context.
     */
    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so it happens ahead of everything the base class does during
        // creation.
        activity.api(this);
        super.onCreate(savedInstanceState);

        // This activity never sets a content view itself, so these lookups depend on
        // super.onCreate having inflated the layout named by getLayoutResId; the casts fail if the
        // ids are missing from that layout.
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.dl_main);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;

        // A null tint list stops the drawer from recoloring item icons, so each icon keeps its own
        // drawable colors.
        navigationView.setItemIconTintList(null);
        navigationView.setItemTextAppearance(R.style.NavigationViewText);

        MenuItem menuItem = navigationView.getMenu().findItem(R.id.item_like);
        String appName = getString(io.bidmachine.R.string.app_name);
        // The string resource takes the app name as its format argument, so the title is filled in
        // at runtime instead of being fixed text.
        menuItem.setTitle(getString(R.string.item_text_i_like_the_app, appName));

        // Only in developer mode is an extra "Developer" entry appended; because it carries an
        // Intent, selecting it can open DeveloperActivity without a dedicated menu id.
        if (apphelper.CleanRecordHelper.isDeveloperMode(this)) {
            MenuItem developerBugMenuItem = navigationView.getMenu().add("Developer");
            developerBugMenuItem.setIcon(R.drawable.ic_vector_bug);

            final Intent intent = new Intent(this, DeveloperActivity.class);
            developerBugMenuItem.setIntent(intent);
        }
        MenuItem removeAdItem = navigationView.getMenu().findItem(R.id.item_remove_ads);
        // The title reflects the current premium state, while visibility depends only on whether
        // license upgrades are supported, so a premium user can still see the item.
        removeAdItem.setTitle(getString(PremiumChecker.isPremium() ? R.string.my_premium : R.string.upgrade_to_premium));
        removeAdItem.setVisible(AttributionConfig.isLicenseUpgradeSupported());

        navigationView.setNavigationItemSelectedListener(new MainNavigationItemListener(this));
        // Background jobs are scheduled on every creation; MainPresenter decides from stored
        // timestamps which of them actually run.
        presenterDelegate.getPresenter().scheduleBackgroundJobs(this);

        SharedPreferences sharedPreferences = getSharedPreferences(
                "game_assistant",
                Context.MODE_PRIVATE
        );
        // A missing key defaults to true, so a first launch always scans, and a null preferences
        // object is treated the same way.
        boolean shouldInitGames = sharedPreferences == null || sharedPreferences.getBoolean("should_init_games", true);
        if (shouldInitGames) {
            presenterDelegate.getPresenter().startScan();
        }
    }

    /**
     * Finds the first HomeFragment currently attached and asks it to refresh its side message; if
     * none is attached, for example before the Home page is created, the result is only logged.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Fragment entryFragment = null;
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof HomeFragment) {
                    entryFragment = fragment;
                    break;
                }
            }
        }

        if (entryFragment != null) {
            ((HomeFragment) entryFragment).updateSideMessage();
        } else {
            LOG.error("no EntryFragment", null);
        }
    }

    /**
     * Paints each tab's custom icon with the selected color when its index equals selectedIndex
     * and the unselected color otherwise; with selectedIndex 1, tab 1 gets colorPrimary and tabs 0
     * and 2 get text_sub.
     */
    @Override
    public final void onStart() {
        super.onStart();
        final TabDelegate tabActivityDelegate = this.tabActivityDelegate;
        // tabActivityDelegate is inherited state that must be set before onStart; without it the
        // activity fails fast instead of hitting a null dereference in the loop.
        if (tabActivityDelegate == null) {
            throw new IllegalStateException("Call getTabActivityDelegate() only when getTabDescriptor returns valid value!");
        }
        TabDelegate.TabDescriptor tabDescriptor = tabActivityDelegate.tabDescriptor;
        for (int i = 0; i < tabActivityDelegate.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabActivityDelegate.tabLayout.getTabAt(i);
            if (tab == null) {
                // A null tab ends the loop, so no later index is recolored.
                break;
            }
            TabIconView iconView = (TabIconView) tab.getCustomView();
            if (iconView != null) {
                iconView.setIconColorFilter(i == tabActivityDelegate.selectedIndex
                        ? tabDescriptor.getTabSelectedColor()
                        : tabDescriptor.getTabUnselectedColor());
            }
        }
    }


    /**
     * A fresh anonymous descriptor is built on each call; its color methods resolve resources when
     * called, using this activity's theme and resources.
     */
    @Override
    public final TabDelegate.TabDescriptorProvider getTabDescriptor() {
        return new TabDelegate.TabDescriptor() {
            @Override
            public int getTabSelectedColor() {
                return getResources().getColor(io.bidmachine.R.color.colorPrimary, getTheme());
            }

            @Override
            public int getLayoutResId() {
                return R.layout.activity_main;
            }

            @Override
            public int getDefaultTabIndex() {
                // Index 0 is the first entry added in getTabItems, which is Home.
                return 0;
            }

            @Override
            public List<TabDelegate.TabItem> getTabItems() {
                // Insertion order fixes each tab's index: Home is 0, Toolkit 1 and Me 2, and
                // onStart compares these indices with selectedIndex.
                List<TabDelegate.TabItem> tabItems = new ArrayList<>(3);
                tabItems.add(new TabDelegate.TabItem(TAB_HOME,
                        new HomeMenuItem(MainActivity.this),
                        HomeFragment.class));

                tabItems.add(new TabDelegate.TabItem(TAB_TOOLKIT,
                        new ToolsMenuItem(MainActivity.this),
                        ToolkitFragment.class));

                tabItems.add(new TabDelegate.TabItem(TAB_ME,
                        new MeMenuItem(MainActivity.this),
                        MeFragment.class));
                return tabItems;
            }

            @Override
            public Context getContext() {
                return MainActivity.this;
            }

            @Override
            public int getTabUnselectedColor() {
                return getColor(R.color.text_sub);
            }

            @Override
            public int getOffscreenPageLimit() {
                // A limit of 3 covers the three tabs.
                return 3;
            }

            @Override
            public int getTabBackgroundColor() {
                return getColor(R.color.bg_window);
            }

            @Override
            public int getViewPagerId() {
                return R.id.vp_content;
            }

            @Override
            public int getTabLayoutId() {
                return R.id.tl_titles;
            }

            @Override
            public boolean showTabTitles() {
                return true;
            }
        };
    }
}
