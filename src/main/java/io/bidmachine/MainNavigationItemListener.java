package io.bidmachine;

import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import apputils.AppStoreHelper;

import rating.OptionDialogFragment;

import ora.clean.ui.activity.MainActivity;
import ora.lib.main.ui.activity.AboutActivity;
import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;
import ora.lib.main.ui.activity.PrivacyPolicyActivity;
import ora.lib.main.ui.activity.SettingsActivity;

import storage.manager.ora.R;

/**
 * Handles the main screen's navigation drawer. An item it does not handle is left to its own
 * intent, as the developer entry is.
 */
public final class MainNavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final Object a;

    public MainNavigationItemListener(Object a) {
        this.a = a;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        MainActivity activity = (MainActivity) a;
        int id = item.getItemId();
        if (id == R.id.item_remove_ads) {
            AppLicenseUpgradeActivity.start(activity, "NavigationDrawer");
        } else if (id == R.id.item_settings) {
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        } else if (id == R.id.item_like) {
            new OptionDialogFragment().showDialog(activity, "RateStarsDialogFragment");
        } else if (id == R.id.item_feedback) {
            AppStoreHelper.openStorePage(activity);
        } else if (id == R.id.item_privacy_policy) {
            activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
        } else if (id == R.id.item_about) {
            activity.startActivity(new Intent(activity, AboutActivity.class));
        } else {
            return false;
        }
        activity.drawerLayout.closeDrawers();
        return true;
    }
}
