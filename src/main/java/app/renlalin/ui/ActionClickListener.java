/*
 * Routes a click to one of several screens using an integer action code fixed at construction,
 * with target holding the object that action works on. onClick switches on action and casts target
 * to the type that branch expects, so the caller must pair each code with a matching target or the
 * click throws ClassCastException. Code 0 opens a duration picker sheet and 1 slides the break-in
 * alert bars out or back. Code 2 restores selected recycle-bin items and logs an event, code 3
 * runs a fragment action, and any other code finishes the battery developer screen.
 */
package app.renlalin.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.HashSet;

import analytics.Analytics;
import app.lock.listener.BreakInAlertHideAnimListener;
import app.lock.listener.BreakInAlertShowAnimListener;
import ora.lib.applock.ui.activity.BreakInAlertDetailActivity;
import ora.lib.battery.ui.activity.BatteryDeveloperActivity;
import ora.lib.main.ui.activity.BaseMainActivity;
import ora.lib.recentapp.ui.activity.RecentAppMainActivity;
import ora.lib.whatsappcleaner.ui.activity.FileRecycleBinActivity;
import recentapp.duration.sheet.DurationSheet;
import util.AppStoreHelper;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Concrete type depends on action; each branch of onClick casts it to what that branch needs.
     */
    public final Object target;
    /**
     * Selects the branch in onClick: codes 0 to 3 have their own cases and every other value falls
     * to the default.
     */
    public final int action;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                RecentAppFragment fragment = (RecentAppFragment) target;
                final FragmentActivity activity = fragment.getActivity();
                // Only a RecentAppMainActivity host shows the sheet; a null activity from a
                // detached fragment, or any other host, makes the click do nothing.
                if (activity instanceof RecentAppMainActivity) {
                    RecentAppMainActivity ca = (RecentAppMainActivity) activity;
                    DurationSheet sheet = new DurationSheet();
                    Bundle bundle = new Bundle();
                    bundle.putInt("sddf:duration_usage", 2);
                    // Arguments are set before showDialog so the sheet has them when it is
                    // created.
                    sheet.setArguments(bundle);
                    sheet.showDialog(ca, "StatisticsDurationDialogFragment");
                }
                break;
            }
            case 1: {
                BreakInAlertDetailActivity activity = (BreakInAlertDetailActivity) target;
                // dimmed is set before the animation starts, so repeat clicks while it is true
                // start no second animation.
                if (!activity.dimmed) {
                    activity.dimmed = true;
                    final AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(300);
                    animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

                    // With controls visible, the title bar moves up by its own height and the info
                    // layout down by its own height, both over 300 ms; for example, a 56 px title
                    // bar ends at translationY -56.
                    if (activity.controlsVisible) {
                        animatorSet.playTogether(
                                ObjectAnimator.ofFloat(
                                        activity.titleBar,
                                        View.TRANSLATION_Y,
                                        0,
                                        -activity.titleBar.getHeight()),
                                ObjectAnimator.ofFloat(
                                        activity.infoLayout,
                                        View.TRANSLATION_Y,
                                        0,
                                        activity.infoLayout.getHeight()));
                        animatorSet.addListener(new BreakInAlertHideAnimListener(activity));
                    } else {
                        // Given a single value, ofFloat animates from each view's current
                        // translation back to 0, returning both bars to their laid-out positions.
                        animatorSet.playTogether(
                                ObjectAnimator.ofFloat(activity.titleBar, View.TRANSLATION_Y, 0),
                                ObjectAnimator.ofFloat(activity.infoLayout, View.TRANSLATION_Y, 0));
                        animatorSet.addListener(new BreakInAlertShowAnimListener(activity));
                    }
                    animatorSet.start();
                }
                break;
            }
            case 2: {
                FileRecycleBinActivity activity = (FileRecycleBinActivity) target;
                // The selection is read from the adapter at click time and passed to the
                // presenter; its size also feeds the logged range.
                final HashSet selected = activity.adapter.selectedItems;
                activity.presenterHolder.getPresenter().restoreItems(selected);
                Analytics analytics = Analytics.getInstance();
                HashMap<String, Object> params = new HashMap<>();
                // getCountRange maps the number of selected items to the value logged under
                // "range".
                params.put("range", AppStoreHelper.getCountRange(selected.size()));
                analytics.logEvent("restore_similar_photos", params);
                break;
            }
            case 3: {
                BaseMainActivity.ActionFragment fragment = (BaseMainActivity.ActionFragment) target;
                final FragmentActivity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached, so the action is skipped
                // in that case.
                if (activity != null) {
                    fragment.performAction(activity);
                }
                break;
            }
            default: {
                // Reached for every code other than 0 to 3.
                BatteryDeveloperActivity activity = (BatteryDeveloperActivity) target;
                activity.finish();
                break;
            }
        }
    }
}
