/*
 * Handles navigation clicks for a range of screens, chosen by actionId. The actions include
 * closing screens, confirming a lock pattern, passing a click to a player control, buying or
 * redirecting from the sale screen, removing a photo fragment from its parent, and opening or
 * closing the main navigation drawer. Each case casts the shared target to the type that case
 * expects.
 */
package app.ui.callback;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;

import io.bidmachine.media3.ui.PlayerControlView;

import logging.Logger;

import ora.clean.ui.activity.MainActivity;
import ora.lib.antivirus.ui.activity.VirusPatternUpdateActivity;
import ora.lib.applock.ui.activity.ChooseLockPatternActivity;
import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;
import ora.lib.main.ui.activity.ChristmasSaleActivity;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerJunkMessageActivity;
import ora.photo.ui.PhotoViewFragment;
import toolkit.HomeFragment;

public final class NavigationClickListener implements View.OnClickListener
{
    public final int actionId;
    /**
     * Must match the case type: for example PlayerControlView.e_2 for id 2, and HomeFragment for
     * any id above 5.
     */
    public final Object target;

    public NavigationClickListener(Object target, int actionId)
    {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view)
    {
        int id = actionId;
        Object target = this.target;
        switch (id)
        {
            case 0:
            {
                VirusPatternUpdateActivity activity = (VirusPatternUpdateActivity) target;
                int defaultInt = VirusPatternUpdateActivity.DEFAULT_INT;
                activity.finish();
                return;
            }
            case 1:
            {
                ChooseLockPatternActivity activity = (ChooseLockPatternActivity) target;
                Logger logger = ChooseLockPatternActivity.logger;
                // ChooseLockPatternActivity itself decides what the action button does in its
                // current state.
                activity.onActionButtonClicked();
                return;
            }
            case 2:
                // Forwards the target and the clicked view to the static c on e_2.
                PlayerControlView.e_2.c((PlayerControlView.e_2) target, view);
                return;
            case 3:
            {
                Activity activity = (WhatsAppCleanerJunkMessageActivity) target;
                Logger logger = WhatsAppCleanerJunkMessageActivity.logger;
                activity.finish();
                return;
            }
            case 4:
            {
                ChristmasSaleActivity activity = (ChristmasSaleActivity) target;
                // With nothing selected, the click opens the license upgrade screen tagged
                // "ChristmasSale" and closes the sale screen. Otherwise it buys the selected item
                // and the screen stays open.
                if (activity.selectedItem == null)
                {
                    ora.lib.main.ui.activity.AppLicenseUpgradeActivity.start(activity, "ChristmasSale");
                    activity.finish();
                }
                else
                {
                    activity.presenterHolder.getPresenter().purchase(activity.selectedItem);
                }
                return;
            }
            case 5:
            {
                Fragment fragment = (PhotoViewFragment) target;
                Logger logger4 = PhotoViewFragment.LOG;
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                parentFragmentManager.getClass();
                androidx.fragment.app.FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                transaction.remove(fragment);
                // commit() is asynchronous, so the fragment is removed on a later pass of the main
                // thread, not before onClick returns.
                transaction.commit();
                return;
            }
            default:
            {
                Fragment fragment = (HomeFragment) target;
                Logger logger5 = HomeFragment.logger;
                MainActivity mainActivity = (MainActivity) fragment.getActivity();
                // Does nothing when the fragment is detached or its activity is finishing.
                if (mainActivity == null || mainActivity.isFinishing())
                    return;
                DrawerLayout drawerLayout = mainActivity.drawerLayout;
                NavigationView navigationView = mainActivity.navigationView;
                drawerLayout.getClass();
                // Toggles the drawer. Closing passes true to animate it, and opening uses the
                // default call.
                if (drawerLayout.isDrawerOpen(navigationView))
                {
                    mainActivity.drawerLayout.closeDrawer(mainActivity.navigationView, true);
                }
                else
                {
                    mainActivity.drawerLayout.openDrawer(mainActivity.navigationView);
                }
            }
        }
    }
}
